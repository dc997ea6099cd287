/*
 * Rebuilds a past purchase order as a reorder on a background thread. For each item it fetches the
 * vintage's checkout prices for the current country and state, finds the order merchant's offer,
 * and sorts the item into available or unavailable by whether a price id was found. The outcome
 * goes to the default EventBus: a ReorderEvent when something is available, otherwise a
 * ReorderCheckEvent with the order id.
 */
package services;

import com.soltator.jsonModels.MerchantCheckoutPricesAndAvailability;
import com.soltator.jsonModels.MerchantWithCheckoutPrices;
import com.soltator.jsonModels.PurchaseItem;
import com.soltator.jsonModels.PurchaseOrder;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.orders.ui.CartAddRequest;
import locale.LocaleUtils;
import messages.ReorderCheckEvent;
import messages.ReorderEvent;
import org.greenrobot.eventbus.EventBus;
import presenter.ServiceImpl;
import retrofit2.Response;

/** Acts on purchase orders for the screen it belongs to, until the screen is destroyed. */
public final class OrderPresenter {
    /**
     * Cleared by destroy; reorder does not read it.
     */
    public ServiceImpl host;

    public OrderPresenter(ServiceImpl host) {
        this.host = host;
    }

    public void destroy() {
        host = null;
    }

    /**
     * Orders the wines of the order again: each wine the order's merchant still sells goes into the reorder (ReorderEvent), the
     * others are named as unavailable. None sold any more, or the prices not to be had, is told as a ReorderCheckEvent.
     */
    public void reorder(PurchaseOrder order) {
        // A new thread per call; the shutdown after execute lets the queued task finish and then
        // ends the thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            ReorderEvent reorder = new ReorderEvent();
            try {
                for (PurchaseItem item : order.items) {
                    ReorderEvent.Item entry = new ReorderEvent.Item();
                    entry.vintageId = item.vintage.getId();
                    entry.bottleCount = item.bottleCount;
                    // An order without a merchant looks up merchant id 0.
                    entry.merchantId = order.merchant != null ? order.merchant.getId() : 0;
                    Response<MerchantCheckoutPricesAndAvailability> prices = LocaleUtils.getRestInterface()
                            .getMerchantCheckoutPricesAndAvailability(entry.vintageId, LocaleUtils.getCountryCode(), LocaleUtils.getState()).execute();
                    if (!prices.isSuccessful()) {
                        // One failed price call aborts the whole reorder and lands in the catch
                        // below.
                        throw new IOException("no prices for " + entry.vintageId);
                    }
                    MerchantWithCheckoutPrices offer = CartAddRequest.offerOf(prices.body(), entry.merchantId);
                    if (offer != null) {
                        // Takes the first price of the merchant's offer; with no offer priceId
                        // keeps its initial value.
                        entry.priceId = offer.prices.get(0).id;
                    }
                    if (entry.priceId != 0) {
                        reorder.available.add(entry);
                    } else {
                        reorder.unavailable.add(entry);
                    }
                }
            } catch (IOException e) {
                ReorderCheckEvent failed = new ReorderCheckEvent();
                failed.purchaseId = order.id;
                // A failed check is reported with hasInventory true, which sets it apart from the
                // out-of-stock case below where it is false.
                failed.hasInventory = true;
                EventBus.getDefault().post(failed);
                return;
            }
            // Only when no item is available; with at least one, the ReorderEvent carries both
            // lists.
            if (reorder.available.isEmpty()) {
                ReorderCheckEvent outOfStock = new ReorderCheckEvent();
                outOfStock.purchaseId = order.id;
                outOfStock.hasInventory = false;
                EventBus.getDefault().post(outOfStock);
            } else {
                EventBus.getDefault().post(reorder);
            }
        });
        executor.shutdown();
    }
}
