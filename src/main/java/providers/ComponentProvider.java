/*
 * Adds two default shortcuts to ClientHealthMetricsStore: provide returns loadClientMetrics's
 * result and b calls resetClientMetrics.
 */
package providers;

import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;

/** datatransport's ClientHealthMetricsStore. */
public interface ComponentProvider extends ClientHealthMetricsStore {
    default Object provide() {
        return loadClientMetrics();
    }

    default void b() {
        resetClientMetrics();
    }
}
