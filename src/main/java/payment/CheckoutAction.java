package payment;

import android.app.Activity;
import android.net.Uri;

import com.soltator.jsonModels.PurchaseOrderBody;
import com.soltator.jsonModels.PurchaseOrderFull;

import orders.OrderSummaryHelper;

/**
 * A row of the checkout screen's list of actions. A payment row turns the checkout form into a
 * purchase order body for its callback; the other rows only show what they stand for.
 */
public abstract class CheckoutAction {

    public interface Callback {
        void onPurchaseOrderReady(PurchaseOrderBody body);

        void onError();
    }

    /** The row's label. */
    public abstract int getTitle();

    public boolean isPayment() {
        return false;
    }

    /** The screen that started the action; it pays for the order once a confirmation comes back. */
    public OrderSummaryHelper.OrderSummaryListener orderListener;

    /** Starts the action; a payment row hands the order body on, or reports an error. */
    public void start(Activity activity, PurchaseOrderBody body, Callback callback) {
        if (activity instanceof OrderSummaryHelper.OrderSummaryListener) {
            orderListener = (OrderSummaryHelper.OrderSummaryListener) activity;
        }
        callback.onPurchaseOrderReady(body);
    }

    /** A payment confirmed outside the app came back through its return link: the order's payment is submitted. */
    public void handleUri(Uri uri, PurchaseOrderFull order) {
        if (orderListener != null && order != null) {
            orderListener.submitPurchaseOrder(order.id);
        }
    }
}
