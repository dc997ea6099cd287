package sync;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/** datatransport's SynchronizationGuard; Listener is its critical section. */
public interface ActivityLauncher extends SynchronizationGuard {
    interface Listener extends SynchronizationGuard.CriticalSection<Object> {
    }
}
