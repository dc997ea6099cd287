package app.orders.ui;

import app.config.CommentTask;
import app.configvalues.ConfigValueHandler;

/** Whether the profile's wine bands are on (remote config "profile_bands_enabled"). */
public final class FeatureFlags {
    private FeatureFlags() {
    }

    public static boolean isEnabled() {
        return "true".equals(ConfigValueHandler.readString(CommentTask.getInstance().getHandler.activeCache, "profile_bands_enabled"));
    }
}
