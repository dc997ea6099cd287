// Stand-in for Firebase Performance's DeviceCacheManager under its obfuscated name (Firebase is not served).
package dd;

import android.content.SharedPreferences;

public final class v_2 {
    public SharedPreferences a;
}
