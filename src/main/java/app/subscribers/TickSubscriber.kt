/*
 * Turns each tick of a Long stream into an OnTick event for the state manager; the tick value is
 * ignored.
 */
package app.subscribers

import connection.Connection
import events.ConnectionEvent
import reactive.BaseSubscriber

class TickSubscriber(val stateManager: Connection.StateManager) : BaseSubscriber<Long>()  {
    override fun onNext(t: Long) = stateManager.handleEvent(ConnectionEvent.OnTick);
    override fun onError(throwable: Throwable) = throw throwable;
    override fun onComplete() = Unit
}
