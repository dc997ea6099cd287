// Stand-in for datatransport's WorkInitializer under the name the merged lambda uses: on start, each
// stored transport context is scheduled for upload.
package callbacks;

import entries.CallbackItem;

import java.util.ArrayList;
import java.util.List;

public class CallbackDispatcher {
    public final Store store = new Store();
    public final Scheduler scheduler = new Scheduler();

    /** The stored transport contexts. */
    public static final class Store {
        public final List<CallbackItem> items = new ArrayList<>();

        public Iterable<CallbackItem> loadAll() {
            return new ArrayList<>(items);
        }
    }

    /** The upload scheduler: what is scheduled, with its attempt number. */
    public static final class Scheduler {
        public final List<CallbackItem> scheduled = new ArrayList<>();

        public void schedule(CallbackItem item, int attempt) {
            item.attempt = attempt;
            scheduled.add(item);
        }
    }
}
