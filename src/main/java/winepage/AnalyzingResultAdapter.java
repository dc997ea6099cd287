package winepage;

import android.app.Activity;

/** The scan result's wine, with its other vintages and an add-price button. */
public class AnalyzingResultAdapter {
    public final Activity host;

    public AnalyzingResultAdapter(Activity host) {
        this.host = host;
    }
}
