package com.facebook.appevents.ml;

import analytics.Analytics;

import app.follow.FollowHelper;
import app.profile.ProfileAdapter;

import com.soltator.models.VoucherCode;

import orders.CouponSplitManager;

import ordersummary.CheckoutReviewOrderActivity;

/**
 * R8-merged listener of the app's own code, the action picked by kind: 24 applies the held voucher
 * from the checkout's voucher reminder, 28 redraws a profile header after a follow change.
 */
public final class a_2 implements FollowHelper.Listener, Runnable, feed.ProfileNavigator.CommentClickListener {
    public final Object b;
    public final int kind;

    public a_2(Object target, int kind) {
        this.b = target;
        this.kind = kind;
    }

    @Override
    public void onFollowChanged() {
        ((ProfileAdapter) b).refreshHeader();
    }

    @Override
    public void run() {
        if (kind != 24) {
            throw new IllegalStateException("no runnable " + kind);
        }
        CheckoutReviewOrderActivity activity = (CheckoutReviewOrderActivity) b;
        VoucherCode voucherCode = activity.couponSplitManager.findVoucherCode();
        if (voucherCode != null) {
            CouponSplitManager.trackVoucherEvent(Analytics.AnalyticsEvent.CAMPAIGN_VOUCHER_CODE_CHECKOUT_REMINDER_ACTION, voucherCode, "Click CTA", null);
            activity.reviewOrderManager.applyVoucherCode(voucherCode.voucherCode, true);
        }
    }
}
