package androidx.appcompat.app;

import android.content.SharedPreferences;

/** R8-outlined helpers of the app's own code, parked in this package. */
public final class o_2 {
    private o_2() {}

    public static void j(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /** The smart order mode named by a remote value: its number. */
    public static int q(String value) {
        return Integer.parseInt(value);
    }
}
