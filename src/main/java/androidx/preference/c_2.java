package androidx.preference;

import ol.x_2;

/** R8-merged static helpers of the app's own code, parked in this package. */
public final class c_2 {
    private c_2() {
    }

    public static String h(String first, String second) {
        return first + second;
    }

    /** Crops the image to fill its target. */
    public static void n(x_2 request) {
        request.b();
    }
}
