// Stand-in for Firebase App Check's token storage under its obfuscated name (Firebase is not served): the
// stored token lives in shared preferences.
package sb;

import android.content.SharedPreferences;

public final class i_2 {
    public static final tb.a_2 b = new tb.a_2("FirebaseAppCheck");
    public final SharedPreferences a;

    public i_2(SharedPreferences preferences) {
        this.a = preferences;
    }
}
