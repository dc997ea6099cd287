package callbacks;

import checkoutflow.CartMutationHelper;

import com.soltator.restmanager.models.CartBackend;

import ordersummary.CheckoutReviewOrderActivity;

/** Once the cart is ready, the checkout goes on to its step of this kind (CallbackDispatcher2 14: the delivery step). */
public final class CartReadyCallback implements CartMutationHelper.CartCallback {
    public final CheckoutReviewOrderActivity activity;
    public final int kind;

    public CartReadyCallback(CheckoutReviewOrderActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCartReady(CartBackend cart) {
        new app.callbacks.CallbackDispatcher2(activity, kind).onSuccess();
    }
}
