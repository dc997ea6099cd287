/*
 * Records checkout analytics events and reads which address an address format prefills.
 * onCheckoutFlowStarted must run first for trackExit to report a duration. flowStartedAt is
 * static, so every screen shares one value.
 */
package checkoutflow;

import analytics.Analytics;

import com.soltator.jsonModels.address.AddressFormat;
import com.soltator.restmanager.models.CartBackend;

/** The checkout flow's tracking, and what the address format prefills. */
public final class CheckoutUtils {
    /** When the current checkout flow started (ms), 0 before the first one. */
    public static long flowStartedAt;

    private CheckoutUtils() {
    }

    public static void onCheckoutFlowStarted() {
        flowStartedAt = System.currentTimeMillis();
    }

    public static void trackAddressError(String country, String source, String message) {
        Analytics.getInstance().track(Analytics.AnalyticsEvent.SOLTATOR_CHECKOUT_SHIPPING_VALIDATION_SHOW,
                "Country", country, "Source", source, "Message", message);
    }

    public static void trackExit(String screen, String reason, CartBackend cart) {
        // The duration is in whole seconds, truncated: a start 90,500 ms earlier gives 90. While
        // flowStartedAt is still 0 it reports 0 rather than the time since the epoch.
        AnalyticsHelper.track(cart, Analytics.AnalyticsEvent.CHECKOUT_REVIEW_ORDER_SCREEN, "Screen", screen, "Action", "Exit", "Reason", reason,
                "Seconds in checkout", flowStartedAt == 0 ? 0 : (System.currentTimeMillis() - flowStartedAt) / 1000);
    }

    public static boolean hasPrefill(AddressFormat format) {
        return !"none".equals(getPrefillProperty(format));
    }

    /** Which address the format prefills: "shipping", "billing" or "none". */
    public static String getPrefillProperty(AddressFormat format) {
        // Shipping wins over billing when both have a non-empty address. A present but empty
        // address counts the same as a missing one.
        if (format == null || format.prefill == null) {
            return "none";
        }
        if (format.prefill.getShipping() != null && format.prefill.getShipping().address != null && !format.prefill.getShipping().address.isEmpty()) {
            return "shipping";
        }
        if (format.prefill.getBilling() != null && format.prefill.getBilling().address != null && !format.prefill.getBilling().address.isEmpty()) {
            return "billing";
        }
        return "none";
    }
}
