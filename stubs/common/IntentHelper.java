// Stand-in for Play services' credential hint picker (the saved-accounts chooser that fills in an
// email address), which this host does not have: there is never a hint to offer.
package common;

import android.app.Activity;
import android.app.PendingIntent;

public final class IntentHelper {
    private static final IntentHelper INSTANCE = new IntentHelper();

    public static IntentHelper getInstance() {
        return INSTANCE;
    }

    /** The intent that shows the picker; null, as no account service is present. */
    public PendingIntent getPendingIntent(Activity activity) {
        return null;
    }
}
