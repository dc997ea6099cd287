package co;

import com.google.gson.Gson;

import locale.LocaleUtils;

/** The app's JSON reader and writer (the backend's format). */
public final class JsonHelper {
    public static final Gson gson = LocaleUtils.getGson();

    private JsonHelper() {
    }
}
