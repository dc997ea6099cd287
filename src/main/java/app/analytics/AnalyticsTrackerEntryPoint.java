package app.analytics;

import analytics.Analytics;

/** Hilt entry point to the analytics tracker, implemented by the application component. */
public interface AnalyticsTrackerEntryPoint {
    Analytics analyticsTracker();
}
