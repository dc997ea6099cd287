package explore;

import android.app.Activity;

/** Loads the country manager shown in a screen's header (DispatchRunnable 27). */
public final class CountryHeaderLoader {
    public final Activity activity;

    public CountryHeaderLoader(Activity activity) {
        this.activity = activity;
    }
}
