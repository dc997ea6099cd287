// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (Firebase is not served), under the name the
// app's code uses. It holds the defaults, the values of the last fetch and the active values; a fetch takes
// the values that the service serves (set on fetchHandler.served), and activate() makes them active.
package app.config;

import app.configvalues.ConfigContainer;
import app.configvalues.ConfigValueHandler;

import java.util.Map;

import org.json.JSONObject;

public final class CommentTask {
    private static CommentTask instance;

    public final ConfigValueHandler getHandler = new ConfigValueHandler();
    public final com.google.firebase.remoteconfig.internal.a_2 fetchHandler = new com.google.firebase.remoteconfig.internal.a_2();

    public static synchronized CommentTask getInstance() {
        if (instance == null) instance = new CommentTask();
        return instance;
    }

    public void setDefaults(Map<String, ?> defaults) {
        getHandler.defaultsCache = new ConfigContainer(new JSONObject(defaults), 0);
    }

    /** Makes the last fetched values active; false when there is nothing new to activate. */
    public synchronized boolean activate() {
        ConfigContainer fetched = fetchHandler.e.container;
        if (fetched == null || fetched == getHandler.activeCache) return false;
        getHandler.activeCache = fetched;
        return true;
    }
}
