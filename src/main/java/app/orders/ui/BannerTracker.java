package app.orders.ui;

import com.soltator.jsonModels.Banner;

import analytics.Analytics;

/** Tracks that a banner was acted on. */
public final class BannerTracker {
    private BannerTracker() {
    }

    public static void track(Banner banner) {
        Analytics.getInstance().track(Analytics.AnalyticsEvent.App_Banner_Action, "Banner", banner.question);
    }
}
