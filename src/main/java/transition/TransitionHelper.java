package transition;

import android.app.Activity;

import androidx.core.app.ActivityOptionsCompat;

/** The scene transition from an activity to the screen it opens. */
public final class TransitionHelper {
    private TransitionHelper() {
    }

    public static ActivityOptionsCompat from(Activity activity) {
        return ActivityOptionsCompat.makeSceneTransitionAnimation(activity);
    }
}
