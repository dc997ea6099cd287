// Stand-in for Firebase Remote Config's fetch handler under its obfuscated name: e is the cache of the last
// fetched values (b() gets them), c the executor the fetch runs on, and served the values that the remote
// config service would serve (there is no service here: whoever publishes values sets them).
package com.google.firebase.remoteconfig.internal;

import app.async.Task2;
import app.configvalues.ConfigContainer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class a_2 {
    public final FetchedCache e = new FetchedCache();
    public final Executor c = Runnable::run;
    public final Map<String, Object> served = new ConcurrentHashMap<>();

    /** A fetch's response: its values. */
    public static final class a_3 {
        public final ConfigContainer container;

        public a_3(ConfigContainer container) {
            this.container = container;
        }
    }

    public static final class FetchedCache {
        public volatile ConfigContainer container;

        public Task2 b() {
            return Task2.forResult(container);
        }
    }
}
