// Stand-in for Firebase Performance's remote config manager (Firebase Performance is not served): a and b take the
// outcome of its config fetch (activated or failed); values holds the fetched numbers (none are fetched here).
package com.google.firebase.perf.config;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class RemoteConfigManager {
    public volatile boolean activated;
    public volatile Exception lastFailure;
    public final Map<String, Long> values = new ConcurrentHashMap<>();

    public Long getRemoteConfigValueOrDefault(String key, long defaultValue) {
        Long value = values.get(key);
        return value != null ? value : defaultValue;
    }

    public static void a(RemoteConfigManager manager, Boolean activated) {
        manager.activated = Boolean.TRUE.equals(activated);
    }

    public static void b(RemoteConfigManager manager, Exception failure) {
        manager.lastFailure = failure;
    }
}
