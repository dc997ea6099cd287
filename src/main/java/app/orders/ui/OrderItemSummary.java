package app.orders.ui;

import com.soltator.jsonModels.PurchaseItem;

import java.util.Currency;

/** A wine line of a placed order, as the totals show it. */
public final class OrderItemSummary implements CartTotals.CartZipCodeHelper.Item {
    public final PurchaseItem item;
    public final boolean taxIncluded;
    public final Currency currency;

    public OrderItemSummary(PurchaseItem item, boolean taxIncluded, Currency currency) {
        this.item = item;
        this.taxIncluded = taxIncluded;
        this.currency = currency;
    }
}
