package e7;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/** datatransport's SynchronizationGuard; a_2 is its critical section under the app's names. */
public interface b_2 {
    interface a_2 extends SynchronizationGuard.CriticalSection<Object> {
        Object b();

        @Override
        default Object execute() {
            return b();
        }
    }
}
