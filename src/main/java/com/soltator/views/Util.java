/*
 * Converts dp to pixels using the screen density, rounded: 8dp at density 2.625 gives 21.
 */
package com.soltator.views;

import android.content.Context;

public final class Util {
    private Util() {
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
