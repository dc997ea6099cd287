package config;

import app.config.CommentTask;
import app.configvalues.ConfigValueHandler;

/** Whether the taste profile is set up through the questionnaire (remote config "taste_profile_questionnaire_enabled"). */
public final class FeatureFlags {
    private FeatureFlags() {
    }

    public static boolean isTasteProfileQuestionnaireEnabled() {
        return "true".equals(ConfigValueHandler.readString(CommentTask.getInstance().getHandler.activeCache, "taste_profile_questionnaire_enabled"));
    }
}
