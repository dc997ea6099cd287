// Stand-in for the Twitter kit's Twitter entry point (not served), under its obfuscated name: c() the
// logger, whose a(tag, message, error) writes to the Android log.
package im;

import android.util.Log;

public final class h_2 {
    private static final h_2 LOGGER = new h_2();

    public static h_2 c() {
        return LOGGER;
    }

    public void a(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
