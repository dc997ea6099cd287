package callbacks;

import checkoutflow.CartMutationHelper;

import com.soltator.restmanager.models.CartBackend;

import ordersummary.CheckoutReviewOrderActivity;

/** Once the cart is ready, the checkout goes on to Google Pay. */
public final class CartReadyCallback implements CartMutationHelper.CartCallback {
    public final CheckoutReviewOrderActivity activity;
    public final int kind;

    public CartReadyCallback(CheckoutReviewOrderActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCartReady(CartBackend cart) {
        activity.openGooglePayDialog();
    }
}
