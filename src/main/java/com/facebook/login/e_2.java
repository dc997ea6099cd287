package com.facebook.login;

import checkoutflow.CartMutationHelper;

import com.soltator.restmanager.models.CartBackend;

import ordersummary.CheckoutReviewOrderActivity;

import payment.CheckoutAction;

/** The app's R8-merged cart callbacks, parked in this package; {@code kind} picks one. */
public final class e_2 implements CartMutationHelper.CartCallback {
    public final int kind;
    public final Object target;
    public final Object argument;

    public e_2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void onCartReady(CartBackend cart) {
        switch (kind) {
            case 4: {
                // The checkout button: the chosen action builds the order, which comes back as ready.
                CheckoutReviewOrderActivity activity = (CheckoutReviewOrderActivity) target;
                ((CheckoutAction) argument).start(activity, activity.createPurchaseOrderBody(), new CheckoutReviewOrderActivity.PurchaseOrderListener(activity));
                return;
            }
            default:
                throw new IllegalStateException("no cart callback " + kind);
        }
    }
}
