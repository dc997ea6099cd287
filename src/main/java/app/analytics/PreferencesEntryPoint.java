package app.analytics;

import android.content.SharedPreferences;

/** Hilt entry point to the app's preferences, implemented by the application component. */
public interface PreferencesEntryPoint {
    SharedPreferences preferences();
}
