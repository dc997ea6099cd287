/*
 * Serves app configuration values by layering local tweak overrides over remotely fetched config
 * and its bundled defaults, and forwards analytics events with normalized names. getInstance
 * lazily builds one shared instance from Hilt entry points. The static string lookup and the
 * instance getters read in the same order, active cache then defaults, through CommentTask's
 * handler. fetchRemoteConfig starts a timed fetch whose completion is handled by
 * RemoteConfigFetchListener, which activates the fetched values. Reads made before activation
 * still see the previous active cache or the defaults.
 */
package app.orders.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import analytics.Analytics;
import app.analytics.AnalyticsTrackerEntryPoint;
import app.analytics.PreferencesEntryPoint;
import app.async.Task2;
import app.config.CommentTask;
import app.configvalues.ConfigContainer;
import app.configvalues.ConfigValueHandler;
import app.fetch.FetchContinuation;
import app.perf.ChannelKey;
import app.tracing.TraceBase;
import app.tweaks.TweakStoreEntryPoint;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.appindexing.Action;
import com.google.firebase.perf.metrics.Trace;
import com.soltator.CoreApplication;

import java.util.Map;

import org.json.JSONException;

public final class AppConfig {
    /**
     * Tweak store whose override map takes precedence over remote values in getLongValue and
     * getStringValue.
     */
    public TweakStore localCache;
    /**
     * Holds the Analytics tracker passed to the three-argument constructor.
     */
    public Analytics configStore;
    public SharedPreferences preferences;
    public Action appIndexAction;
    /**
     * Only logAnalyticsEvent reads this; while it is null, events are dropped.
     */
    public FirebaseAnalytics analytics;

    /**
     * Set by getInstance; the no-argument constructor leaves every field null.
     */
    public static AppConfig instance;

    public AppConfig() {}

    @Deprecated
    public static synchronized AppConfig getInstance() {
        // The method is synchronized on the class, so concurrent first calls build exactly one
        // instance and later calls return the cached one.
        if (instance == null) {
            Analytics tracker = ((AnalyticsTrackerEntryPoint) dagger.hilt.android.EntryPointAccessors.fromApplication(CoreApplication.instance, AnalyticsTrackerEntryPoint.class)).analyticsTracker();
            TweakStore localCache = ((TweakStoreEntryPoint) dagger.hilt.android.EntryPointAccessors.fromApplication(CoreApplication.instance, TweakStoreEntryPoint.class)).tweakStore();
            SharedPreferences prefs = ((PreferencesEntryPoint) dagger.hilt.android.EntryPointAccessors.fromApplication(CoreApplication.instance, PreferencesEntryPoint.class)).preferences();

            instance = new AppConfig(tracker, localCache, prefs);
        }
        return instance;
    }

    /**
     * Lookup order is the active remote cache, then the defaults cache, then the empty string.
     * Only a hit in the active cache is reported through notifyRead. A key missing from both
     * caches is logged as a missing String and yields "".
     */
    public static String getStringFromConfig(String key) {
        ConfigValueHandler configHub = CommentTask.getInstance().getHandler;

        String value = ConfigValueHandler.readString(configHub.activeCache, key);

        if (value != null) {
            ConfigContainer config = ConfigValueHandler.readContainer(configHub.activeCache);
            configHub.notifyRead(config, key);
        } else {
            //use default if remote version not found
            String defaultValue = ConfigValueHandler.readString(configHub.defaultsCache, key);
            if (defaultValue != null) {
                value = defaultValue;
            } else {
                ConfigValueHandler.logMissing(key, "String");
                value = "";
            }
        }
        return value;
    }

    /** Whether the own profile's onboarding is switched off (remote config "onboarding_disabled"). */
    public static boolean isDisabled() {
        // The match is exact and case-sensitive, so "True" or the empty fallback both read as
        // false.
        return "true".equals(getStringFromConfig("onboarding_disabled"));
    }

    public static String getCountryCode() {
        return CoreApplication.getCountryCode();
    }

    /**
     * Synchronized, so overlapping calls on the same instance queue up. The trace starts here and
     * is stopped by the completion listener, so it spans the whole fetch.
     */
    public final synchronized void fetchRemoteConfig(Context context) {
        ChannelKey remoteConfigClient = TraceBase.channelKey;
        Trace trace = Trace.e("fetch_firebase_remote_config");
        trace.start();
        com.google.firebase.remoteconfig.internal.a_2 config = CommentTask.getInstance().fetchHandler;

        // Cache expiration passed to the fetch: 3600 seconds, one hour.
        long cacheExpirationSeconds = 3600;
        Task2 task = config.e.b().onSuccessTask(config.c, new FetchContinuation(cacheExpirationSeconds, config)).continueWith(new com.facebook.h_2(8));
        // The listener is attached only if a task was produced. It stops the trace and, on
        // success, activates the fetched values.
        if (task != null)
            task.addOnCompleteListener(new RemoteConfigFetchListener(this, trace, context));
    }

    /**
     * Resolves a long through four tiers: a parsable tweak override, the active remote container,
     * the defaults container, then 0. A JSONException from either container counts as absent.
     * Example: an override of "abc" fails to parse, is removed from the store and persisted, and
     * the lookup falls through to remote config.
     */
    public final long getLongValue(String key) {
        String cachedString = (String) this.localCache.getOverrides().get(key);
        if (cachedString != null) {
            try {
                return Long.parseLong(cachedString);
            } catch (NumberFormatException ignored) {
                // Dropping the bad override means later calls go straight to remote config instead
                // of failing the parse again.
                TweakStore tweakStore = this.localCache;
                Map<String, String> map = tweakStore.getOverrides();
                map.remove(key);
                tweakStore.setOverrides(map);
            }
        }

        ConfigValueHandler configHub = CommentTask.getInstance().getHandler;

        ConfigContainer config = ConfigValueHandler.readContainer(configHub.activeCache);
        Long remoteValue = null;
        if (config != null) {
            try {
                remoteValue = config.values.getLong(key);
            } catch (JSONException e2) {

            }
        }
        if (remoteValue != null) {
            // Reported as read only on an active-cache hit, matching getStringFromConfig.
            configHub.notifyRead(ConfigValueHandler.readContainer(configHub.activeCache), key);
            return remoteValue;
        }

        //use default if remote version not found
        Long defaultValue = null;
        ConfigContainer defaultConfig = ConfigValueHandler.readContainer(configHub.defaultsCache);
        if (defaultConfig != null) {
            try {
                defaultValue = defaultConfig.values.getLong(key);
            } catch (JSONException e) {

            }
        }
        if (defaultValue != null) {
            return defaultValue;
        }

        // Missing everywhere: the key is logged as a missing Long and 0 is returned, which callers
        // cannot tell apart from a real 0.
        ConfigValueHandler.logMissing(key, "Long");
        return 0;
    }

    public final String getStringValue(String key) {
        String localCacheValue;
        // Overrides are returned as stored, with no parsing. A null localCache skips the override
        // tier entirely.
        if (this.localCache != null && (localCacheValue = (String) this.localCache.getOverrides().get(key)) != null) {
            return localCacheValue;
        } else {
            return getStringFromConfig(key);
        }
    }

    /**
     * Rewrites the event name and every parameter key so that " - " becomes "__" and the remaining
     * spaces become "_". Example: "Cart - Add item" becomes "Cart__Add item", then
     * "Cart__Add_item". Replacing spaces first would instead give "Cart_-_Add_item". Values are
     * copied with getString, so non-String values arrive as null.
     */
    public final void logAnalyticsEvent(String eventName, Bundle bundle) {
        if (this.analytics != null) {
            Bundle params = new Bundle();
            for (String key : bundle.keySet()) {
                params.putString(key.replace(" - ", "__").replace(' ', '_'), bundle.getString(key));
            }
            analytics.a.zzy(eventName.replace(" - ", "__").replace(' ', '_'), params);
        }
    }

    /**
     * Used by getInstance; analytics and appIndexAction are not set here.
     */
    public AppConfig(Analytics analyticsTracker, TweakStore tweakStore, SharedPreferences sharedPreferences) {
        this.configStore = analyticsTracker;
        this.localCache = tweakStore;
        this.preferences = sharedPreferences;
    }
}
