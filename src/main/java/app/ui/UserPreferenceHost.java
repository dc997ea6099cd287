package app.ui;

import com.soltator.marketsection.activities.UserPreferenceActivity;

/** The taste preference screen whose card pager UiUpdateRunnable2 moves on. */
public final class UserPreferenceHost {
    public final UserPreferenceActivity activity;

    public UserPreferenceHost(UserPreferenceActivity activity) {
        this.activity = activity;
    }
}
