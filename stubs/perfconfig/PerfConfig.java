// Stand-in for Firebase Performance's config resolver (Firebase Performance is not served): remote config values
// (none fetched here) and a device cache kept in memory.
package perfconfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.google.firebase.perf.config.RemoteConfigManager;

import perfutil.OptionalValue;

public final class PerfConfig {
    public static final class DeviceCache {
        private final Map<String, String> values = new ConcurrentHashMap<>();

        public void setValue(String key, String value) {
            values.put(key, value);
        }
    }

    private static PerfConfig instance;

    public final RemoteConfigManager remoteConfig = new RemoteConfigManager();
    public final DeviceCache deviceCache = new DeviceCache();

    public static synchronized PerfConfig getInstance() {
        if (instance == null) {
            instance = new PerfConfig();
        }
        return instance;
    }

    public OptionalValue<String> getDeviceCacheString(LogSourceConfig setting) {
        return new OptionalValue<>(deviceCache.values.get(setting.deviceCacheKey));
    }
}
