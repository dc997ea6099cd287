/*
 * Carries a tapped merchant price together with its vintage, target vintage, merchant, source and
 * item view type, all fixed at construction.
 */
package pricing;

import com.soltator.restmanager.models.CheckoutPriceBackend;

import java.util.Currency;

import app.orders.ui.PageSource;
import viewtypes.ItemViewType;

/** A merchant's price of a vintage was tapped: the screen in front puts the bottles into the cart. */
public final class PriceTapEvent {
    public final CheckoutPriceBackend price;
    public final long vintageId;
    public final long targetVintageId;
    public final Long merchantId;
    public final PageSource source;
    public final ItemViewType smartOrderType;
    /**
     * wineId, currency and quantity are not set by the constructor and start as 0, null and 0
     * until a caller fills them in.
     */
    public long wineId;
    public Currency currency;
    public int quantity;

    public PriceTapEvent(CheckoutPriceBackend price, long vintageId, long targetVintageId, Long merchantId, PageSource source, ItemViewType smartOrderType) {
        this.price = price;
        this.vintageId = vintageId;
        this.targetVintageId = targetVintageId;
        this.merchantId = merchantId;
        this.source = source;
        this.smartOrderType = smartOrderType;
    }
}
