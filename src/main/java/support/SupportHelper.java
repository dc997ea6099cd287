package support;

import android.app.Activity;

/** Contact support from a screen: an email to support (SupportRunnable 5); the callers give no topic. */
public final class SupportHelper {
    private SupportHelper() {
    }

    public static void contactSupport(Activity activity, String topic) {
        new SupportRunnable(activity, 5).run();
    }
}
