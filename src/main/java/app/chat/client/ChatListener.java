/*
 * Callbacks for chat session progress: session start with its key, participant joins, agent
 * messages, typing, system text, chat end and availability changes.
 */
package app.chat.client;

import participants.AgentMessage;
import participants.ChatMember;

public interface ChatListener {

    void onSessionStarted(String sessionKey);

    void onParticipantJoined(ChatMember participant);

    void onAgentMessage(AgentMessage message);

    void onTyping(ChatMember typer);

    void onSystemMessage(String message);

    void onChatEnded();

    void onAvailabilityChanged(boolean isAvailable);
}
