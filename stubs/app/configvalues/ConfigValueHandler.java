// Stand-in for Firebase Remote Config's parameter getter: reads a value from the active or the default values.
package app.configvalues;

import android.util.Log;

public final class ConfigValueHandler {
    public volatile ConfigContainer activeCache;
    public volatile ConfigContainer defaultsCache;

    public static ConfigContainer readContainer(ConfigContainer cache) {
        return cache;
    }

    public static String readString(ConfigContainer cache, String key) {
        return cache != null ? cache.values.optString(key, null) : null;
    }

    public static void logMissing(String key, String type) {
        Log.w("FirebaseRemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }

    /** The service tells its read listeners (personalization) of each active value read; the stand-in has none. */
    public void notifyRead(ConfigContainer config, String key) {
    }
}
