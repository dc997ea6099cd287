package util;

import shipping.StateLookupCallback;
import shipping.StateSelectionActivity;

/** Stores the picked state (no zip code is known for it here) and hands it to the callback. */
public final class StateLookupTask implements Runnable {
    private final StateSelectionActivity activity;
    private final StateLookupCallback callback;
    private final String countryCode;
    private final String field;
    private final String key;

    public StateLookupTask(StateSelectionActivity activity, StateLookupCallback callback, String countryCode, String field, String key) {
        this.activity = activity;
        this.callback = callback;
        this.countryCode = countryCode;
        this.field = field;
        this.key = key;
    }

    @Override
    public void run() {
        // The picked state becomes the ship-to state of the screen's country.
        activity.preferences.edit().putString("pref_key_" + field, key).apply();
        callback.onResult(null);
    }
}
