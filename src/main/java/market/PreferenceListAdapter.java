package market;

import android.content.Context;

/**
 * The list of the user's wine preferences in a market band; a tapped preference opens explore results for it,
 * tracked with the band type and the screen and source the list is shown from.
 */
public class PreferenceListAdapter {
    public final Context context;
    public final String bandType;
    public final String trackingScreen;
    public final String trackingSource;

    public PreferenceListAdapter(Context context, String bandType, String trackingScreen, String trackingSource) {
        this.context = context;
        this.bandType = bandType;
        this.trackingScreen = trackingScreen;
        this.trackingSource = trackingSource;
    }
}
