package helpers;

import analytics.Analytics;

/** Tracking of what the user does with the taste profile. */
public final class TasteProfileTracking {
    private TasteProfileTracking() {
    }

    public enum Action {
        PREFERENCE_LIST_ITEM_TAPPED;

        /** Tracks this action as a taste profile action on the given screen, reached from the given source. */
        public void track(String screen, String source) {
            Analytics.getInstance().track(Analytics.AnalyticsEvent.PROFILE_TASTE_ACTION, "Action", name(), "Screen", screen, "Source", source);
        }
    }
}
