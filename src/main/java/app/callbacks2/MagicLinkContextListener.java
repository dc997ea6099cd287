package app.callbacks2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/** Injects the sign-in-by-link screen as soon as it has a context. */
public final class MagicLinkContextListener implements OnContextAvailableListener {
    public final BaseMagicLinkActivity activity;

    public MagicLinkContextListener(BaseMagicLinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        activity.injectMembers();
    }
}
