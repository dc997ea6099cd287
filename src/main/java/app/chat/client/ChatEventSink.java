/*
 * Receives raw ServerEvent objects and ChatUpdate values through two separate callbacks.
 */
package app.chat.client;

import chatmodel.ChatUpdate;

import incoming.ServerEvent;

public interface ChatEventSink {

    void onEventReceived(ServerEvent event);

    void onChatUpdate(ChatUpdate update);
}
