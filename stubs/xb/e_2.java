package xb;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stands in for Firebase Crashlytics (not served) under its obfuscated name: {@code a()} the instance, {@code b} a
 * log line, {@code c} a recorded non-fatal error, {@code d}/{@code e} custom keys. Nothing is sent: errors go to
 * the Android log, keys are kept in memory.
 */
public final class e_2 {
    private static final e_2 INSTANCE = new e_2();
    public final Map<String, String> keys = new LinkedHashMap<>();

    public static e_2 a() {
        return INSTANCE;
    }

    public void b(String message) {
        Log.i("Crashlytics", message);
    }

    public void c(Throwable error) {
        Log.e("Crashlytics", String.valueOf(error.getMessage()), error);
    }

    public void d(long value, String key) {
        keys.put(key, String.valueOf(value));
    }

    public void e(String key, String value) {
        keys.put(key, value);
    }
}
