package androidx.compose.ui.platform;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.Log;
import android.util.TypedValue;

import g0.g_2;

import kotlin.jvm.functions.Function0;

/** R8-merged static helpers of the app's own code, parked in this package. */
public final class d2_2 {
    private d2_2() {
    }

    /** A map marker's image from a bitmap. */
    public static com.google.android.gms.maps.model.BitmapDescriptor F(android.graphics.Bitmap bitmap) {
        return new com.google.android.gms.maps.model.BitmapDescriptor(bitmap);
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

    /**
     * The modifier followed by a graphics layer (Compose's graphicsLayer with defaults for the
     * arguments the mask marks), clipped to its shape when clip is set.
     */
    public static s0.h_2 P(s0.h_2 modifier, float scaleX, float scaleY, float alpha, float translationX,
            x0.i0_2 shape, boolean clip, int defaults) {
        return modifier.O(new a_3(shape, clip));
    }

    /**
     * rememberSaveable: the value remembered at this point, else init's, remembered (nothing is
     * saved beyond the composition, so the saver is not used).
     */
    public static Object g0(Object[] inputs, Object saver, Function0<?> init, g_2 composer, int changed) {
        Object value = composer.v();
        if (value == g_2.a_2.a) {
            value = init.invoke();
            composer.o(value);
        }
        return value;
    }

    /** A graphics layer: its shape, and whether it clips to it. */
    public static final class a_3 extends s0.h_2 {
        public final x0.i0_2 shape;
        public final boolean clip;

        a_3(x0.i0_2 shape, boolean clip) {
            this.shape = shape;
            this.clip = clip;
        }
    }
}
