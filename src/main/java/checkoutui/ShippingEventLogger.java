package checkoutui;

import analytics.Analytics;

/** Tracks the checkout's shipping events with their properties. */
public final class ShippingEventLogger {
    private ShippingEventLogger() {
    }

    public static void track(Analytics analytics, Analytics.AnalyticsEvent event, Object... properties) {
        analytics.track(event, properties);
    }
}
