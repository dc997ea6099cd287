package app.orders.ui;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** Local overrides of remote config values (the debug tweaks screen sets them), kept in the preferences. */
public class TweakStore {
    static final String KEY = "tweak_overrides";

    private final SharedPreferences preferences;

    public TweakStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** A copy: changes take effect through {@link #setOverrides}. */
    public Map<String, String> getOverrides() {
        Map<String, String> overrides = new HashMap<>();
        try {
            JSONObject json = new JSONObject(preferences.getString(KEY, "{}"));
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                overrides.put(key, json.getString(key));
            }
        } catch (JSONException ignored) {
        }
        return overrides;
    }

    public void setOverrides(Map<String, String> overrides) {
        preferences.edit().putString(KEY, new JSONObject(overrides).toString()).apply();
    }
}
