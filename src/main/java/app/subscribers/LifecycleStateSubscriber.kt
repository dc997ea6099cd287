/*
 * Feeds lifecycle states into the connection state manager one at a time: onStart requests a
 * single item, and each onNext forwards a StateChange event and then requests the next. Completion
 * becomes a Terminate event.
 */
package app.subscribers

import connection.Connection
import events.ConnectionEvent
import events.Lifecycle
import reactive.BaseSubscriber
import java.util.concurrent.atomic.AtomicInteger

class LifecycleStateSubscriber(val stateManager: Connection.StateManager) : BaseSubscriber<Lifecycle.LifecycleState>()  {

    val pendingCount = AtomicInteger()

    override fun onStart() {
        upstream.get().request(1L)
    }

    override fun onNext(lifecycleState: Lifecycle.LifecycleState) {
        val correctedCount = pendingCount.decrementAndGet();
        // After the decrement the counter is reset to zero if it went below, so it never stays
        // negative.
        if (correctedCount < 0) pendingCount.set(0);
        stateManager.handleEvent(ConnectionEvent.OnLifecycle.StateChange(lifecycleState));
        upstream.get().request(1L)

    }

    override fun onError(throwable: Throwable) = throw throwable;
    override fun onComplete() = stateManager.handleEvent(ConnectionEvent.OnLifecycle.Terminate)
}
