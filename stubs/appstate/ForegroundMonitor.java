// Stand-in for Firebase Performance's app state monitor (Firebase Performance is not served): one per process,
// holding weak references to the parties that want app state changes.
package appstate;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

public final class ForegroundMonitor {
    private static ForegroundMonitor instance;

    public final Set<WeakReference<?>> appStateCallbacks = new HashSet<>();

    public static synchronized ForegroundMonitor getInstance() {
        if (instance == null) {
            instance = new ForegroundMonitor();
        }
        return instance;
    }
}
