package helpers;

import android.app.Activity;

/** The options of a share host's screen; released with the screen. */
public final class OptionsPresenter {
    public Activity activity;

    public OptionsPresenter(Activity activity) {
        this.activity = activity;
    }

    public void destroy() {
        activity = null;
    }
}
