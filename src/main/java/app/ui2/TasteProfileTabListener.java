/*
 * Sends a taste-profile analytics event with the selected tab's title under the key Tab;
 * unselecting or reselecting a tab does nothing.
 */
package app.ui2;

import com.google.android.material.tabs.TabLayout;

import analytics.Analytics;

/** Tracks the taste profile category a user opens. */
public final class TasteProfileTabListener implements TabLayout.OnTabSelectedListener {
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // A tab with no text is sent as the string null.
        Analytics.getInstance().track(Analytics.AnalyticsEvent.PROFILE_TASTE_ACTION, "Tab", String.valueOf(tab.getText()));
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
