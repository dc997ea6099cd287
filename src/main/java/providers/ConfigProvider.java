/*
 * Adds g0, which calls EventStore's recordNextCallTime with its two arguments swapped into that
 * method's order.
 */
package providers;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

/** datatransport's EventStore. */
public interface ConfigProvider extends EventStore {
    default void g0(long nextCallTime, w6.s_2 context) {
        recordNextCallTime(context, nextCallTime);
    }
}
