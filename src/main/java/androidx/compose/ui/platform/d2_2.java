package androidx.compose.ui.platform;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.Log;
import android.util.TypedValue;

/** R8-merged static helpers of the app's own code, parked in this package. */
public final class d2_2 {
    private d2_2() {
    }

    /** dp to pixels on this device's screen. */
    public static float H(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /** Where failures that nobody else handles end up (the chat SDK's, for one): written to the log. */
    public static void i0(Throwable error) {
        Log.e("ChatError", String.valueOf(error.getMessage()), error);
    }

    /** Starts the activity; false when no activity can handle the intent. */
    public static boolean k0(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /** Checks a size that must not be negative, and returns it. */
    public static int v(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
