// Stand-in for Firebase Performance's TransportManager under the name the app's code uses (Firebase is not
// served): update() keeps a metric with the app state it was logged in; nothing is sent.
package events;

import java.util.ArrayList;
import java.util.List;

import logging.ChannelKey;

public class VintageListController {
    public static final ChannelKey eventLogger = new ChannelKey("FirebasePerformance");
    public final List<Object> metrics = new ArrayList<>();
    public final List<Object> states = new ArrayList<>();

    public synchronized void update(Object metric, Object state) {
        metrics.add(metric);
        states.add(state);
    }
}
