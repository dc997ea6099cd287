package helpers;

import com.soltator.models.MessageLocation;
import com.soltator.models.Survey;
import com.soltator.models.TakeoverMessage;

/** Finds a survey's takeover message. */
public final class TakeoverMessages {
    private TakeoverMessages() {
    }

    /** The survey's message for the location and answer option, or null when it has none. */
    public static TakeoverMessage find(Survey survey, MessageLocation location, String option) {
        for (TakeoverMessage message : survey.messages) {
            if (message.location == location && option != null && option.equals(message.option)) {
                return message;
            }
        }
        return null;
    }
}
