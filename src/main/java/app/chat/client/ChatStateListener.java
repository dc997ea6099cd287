/*
 * Notified with the next ChatState on status changes and with AgentInfo when an agent joins.
 */
package app.chat.client;

import chatmodel.AgentInfo;
import chatmodel.ChatState;

public interface ChatStateListener {

    void onStatusChanged(ChatState nextStatus);

    void onAgentJoined(AgentInfo chatParticipant);
}
