package app.callbacks2;

import com.soltator.activities.MagicLinkActivity;

/** One of Hilt's injector interfaces: the activity component injects the sign-in-by-link screen. */
public interface ActivityComponent {
    void inject(MagicLinkActivity activity);
}
