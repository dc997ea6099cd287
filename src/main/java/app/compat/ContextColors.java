/*
 * Static pass-throughs to ContextCompat's colour and colour-list lookups by resource id.
 */
package app.compat;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

/** ContextCompat's colour lookup under the name the app uses. */
public final class ContextColors {
    /**
     * Private so the class is never instantiated.
     */
    private ContextColors() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static ColorStateList getColorStateList(Context context, int colorRes) {
        return ContextCompat.getColorStateList(context, colorRes);
    }
}
