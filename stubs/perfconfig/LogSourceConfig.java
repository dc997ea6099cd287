// Stand-in for Firebase Performance's log source setting (Firebase Performance is not served): the remote config ids
// it knows (none are known here, so a remote value falls back to the cached name) and the device cache key it uses.
package perfconfig;

import java.util.HashMap;
import java.util.Map;

public final class LogSourceConfig {
    public static final Map<Long, String> logSourceNames = new HashMap<>();
    public static LogSourceConfig instance;

    public final String deviceCacheKey = "com.google.firebase.perf.LogSourceName";
}
