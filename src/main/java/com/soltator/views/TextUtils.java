package com.soltator.views;

import java.util.Locale;

public final class TextUtils {
    private TextUtils() {
    }

    /** A rating as shown: one decimal, e.g. "4.0". */
    public static String getRatingString(float rating) {
        return String.format(Locale.US, "%.1f", rating);
    }
}
