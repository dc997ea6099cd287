package bands;

import android.content.Context;

/** The market band suggesting to fill in the taste profile. */
public class PreferenceSuggestionsBand {
    public final Context context;

    public PreferenceSuggestionsBand(Context context) {
        this.context = context;
    }
}
