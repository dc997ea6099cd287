/*
 * Wraps every web socket event in a Received event for the state manager and sends Terminate when
 * the stream completes; errors are rethrown rather than reported.
 */
package app.subscribers

import connection.Connection
import events.ConnectionEvent
import events.WebSocket
import reactive.BaseSubscriber

class WebSocketEventSubscriber(val stateManager: Connection.StateManager) : BaseSubscriber<WebSocket.WebSocketEvent>(){
  override fun onNext(webSocketEvent: WebSocket.WebSocketEvent) = stateManager.handleEvent(ConnectionEvent.OnWebSocket.Received(webSocketEvent))
  override fun onComplete() = stateManager.handleEvent(ConnectionEvent.OnWebSocket.Terminate)
  override fun onError(throwable: Throwable) = throw throwable
}
