// Stand-in for Firebase's analytics connector (not served): a listener registers under an origin
// ("clx", "crash"); one listener per origin.
package connector;

import crashreport.AnalyticsReceiver;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsBridge {
    public final Map<String, AnalyticsReceiver> listeners = new HashMap<>();

    public Registration register(String origin, AnalyticsReceiver receiver) {
        if (listeners.containsKey(origin)) {
            return null;
        }
        listeners.put(origin, receiver);
        return new Registration(origin);
    }
}
