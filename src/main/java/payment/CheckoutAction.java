package payment;

import android.app.Activity;
import android.net.Uri;

import com.soltator.jsonModels.PurchaseOrderBody;
import com.soltator.jsonModels.PurchaseOrderFull;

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

    /** Starts the action; a payment row hands the order body on, or reports an error. */
    public void start(Activity activity, PurchaseOrderBody body, Callback callback) {
        callback.onPurchaseOrderReady(body);
    }

    /** A payment confirmed outside the app came back through its return link. */
    public void handleUri(Uri uri, PurchaseOrderFull order) {
    }
}
