/*
 * Adds a short-named a that passes both arguments straight to WorkScheduler's schedule.
 */
package app.callbacks;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

/** datatransport's WorkScheduler. */
public interface PrefsProvider extends WorkScheduler {
    default void a(w6.s_2 context, int attempt) {
        schedule(context, attempt);
    }
}
