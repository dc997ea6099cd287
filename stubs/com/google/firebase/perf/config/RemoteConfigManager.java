// Stand-in for Firebase Performance's remote config manager (Firebase Performance is not served): a and b take the
// outcome of its config fetch (activated or failed).
package com.google.firebase.perf.config;

public final class RemoteConfigManager {
    public volatile boolean activated;
    public volatile Exception lastFailure;

    public static void a(RemoteConfigManager manager, Boolean activated) {
        manager.activated = Boolean.TRUE.equals(activated);
    }

    public static void b(RemoteConfigManager manager, Exception failure) {
        manager.lastFailure = failure;
    }
}
