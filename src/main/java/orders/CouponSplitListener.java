/*
 * Reports the voucher reminder's dismissal to analytics, naming the held voucher and the action
 * "Dismiss".
 */
package orders;

import com.soltator.models.VoucherCode;

import analytics.Analytics;

/** Tracks that the voucher reminder was closed without using the voucher. */
public final class CouponSplitListener {
    public final CouponSplitManager manager;
    public final VoucherCode voucherCode;

    public CouponSplitListener(CouponSplitManager manager, VoucherCode voucherCode) {
        this.manager = manager;
        this.voucherCode = voucherCode;
    }

    public void onDismissed() {
        // Passes a null detail; the static tracker reads voucherCode.voucherCode, so voucherCode
        // must not be null.
        CouponSplitManager.trackVoucherEvent(Analytics.AnalyticsEvent.CAMPAIGN_VOUCHER_CODE_CHECKOUT_REMINDER_ACTION, voucherCode, "Dismiss", null);
    }
}
