package orders;

import android.content.SharedPreferences;

import analytics.Analytics;

import app.orders.ui.AppConfig;

import com.soltator.models.VoucherCode;

import locale.LocaleUtils;

/**
 * The campaign voucher the user holds (kept as JSON under "active_voucher_code") and the checkout
 * reminder to use it, which shows once per voucher in the coupon split variant.
 */
public final class CouponSplitManager {
    public final SharedPreferences preferences;
    public final AppConfig remoteConfig;
    public CouponReminderDialog reminderDialog;

    public CouponSplitManager(SharedPreferences preferences, AppConfig remoteConfig) {
        this.preferences = preferences;
        this.remoteConfig = remoteConfig;
    }

    public boolean isInVariant() {
        return "coupon_split".equals(remoteConfig.getStringValue("voucher_code_component_v1"));
    }

    /** The voucher held, or null. */
    public VoucherCode findVoucherCode() {
        String json = preferences.getString("active_voucher_code", null);
        return json == null ? null : LocaleUtils.getGson().fromJson(json, VoucherCode.class);
    }

    /** The voucher held, unless its reminder was shown already. */
    public VoucherCode getVoucherCode() {
        VoucherCode voucherCode = findVoucherCode();
        return voucherCode == null || preferences.getBoolean("voucher_reminder_shown_" + voucherCode.voucherCode, false) ? null : voucherCode;
    }

    public void dismissReminder() {
        VoucherCode voucherCode = findVoucherCode();
        if (voucherCode != null) {
            preferences.edit().putBoolean("voucher_reminder_shown_" + voucherCode.voucherCode, true).apply();
        }
    }

    public static void trackVoucherEvent(Analytics.AnalyticsEvent event, VoucherCode voucherCode, String action, String detail) {
        Analytics.getInstance().track(event, "Voucher code", voucherCode.voucherCode, "Action", action, "Detail", detail);
    }

    /** R8's form of {@link #trackVoucherEvent} with its default arguments (mask 12: no action, no detail). */
    public static void trackEvent(CouponSplitManager manager, Analytics.AnalyticsEvent event, VoucherCode voucherCode, String action, int defaults) {
        trackVoucherEvent(event, voucherCode, (defaults & 4) != 0 ? null : action, null);
    }
}
