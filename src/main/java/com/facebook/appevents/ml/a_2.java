package com.facebook.appevents.ml;

import analytics.Analytics;

import com.soltator.models.VoucherCode;

import orders.CouponSplitManager;

import ordersummary.CheckoutReviewOrderActivity;

/** The app's R8-merged listeners, parked in this package; {@code a} picks one, {@code b} is its target. */
public final class a_2 implements Runnable {
    public final Object b;
    public final int a;

    public a_2(Object target, int kind) {
        this.b = target;
        this.a = kind;
    }

    @Override
    public void run() {
        switch (a) {
            case 24: {
                // The voucher reminder's call to action applies the voucher to the cart.
                CheckoutReviewOrderActivity activity = (CheckoutReviewOrderActivity) b;
                VoucherCode voucherCode = activity.couponSplitManager.findVoucherCode();
                if (voucherCode != null) {
                    CouponSplitManager.trackVoucherEvent(Analytics.AnalyticsEvent.CAMPAIGN_VOUCHER_CODE_CHECKOUT_REMINDER_ACTION, voucherCode, "Click CTA", null);
                    activity.reviewOrderManager.applyVoucherCode(voucherCode.voucherCode, true);
                }
                return;
            }
            default:
                throw new IllegalStateException("no listener " + a);
        }
    }
}
