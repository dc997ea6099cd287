package d7;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

/** datatransport's EventStore: e drops the events past their age. */
public interface d_2 extends EventStore {
    default Object e() {
        return cleanUp();
    }
}
