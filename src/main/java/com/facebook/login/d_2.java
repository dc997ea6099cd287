package com.facebook.login;

import android.content.DialogInterface;

import checkoutflow.CheckoutUtils;

import ordersummary.CheckoutReviewOrderActivity;

/** The app's R8-merged dialog button listeners, parked in this package; {@code kind} picks one. */
public final class d_2 implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public d_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 3: {
                // "Close" in the checkout feedback dialog leaves the checkout.
                CheckoutReviewOrderActivity activity = (CheckoutReviewOrderActivity) target;
                CheckoutUtils.trackExit("Review order", "", activity.cartBackend);
                activity.finish();
                return;
            }
            default:
                throw new IllegalStateException("no dialog listener " + kind);
        }
    }
}
