/*
 * Declares the chat backend calls: each takes a request object and, except the HTTP client
 * accessor, returns a Deferred that later yields a response type, a String, a list of history
 * entries, or Void for calls such as typing indicators and closing a chat.
 */
package app.chat.api;

import async.Deferred;

import net.RequestClient;

import requests.AgentListRequest;
import requests.BotMessageRequest;
import requests.ChatInfoRequest;
import requests.CloseChatRequest;
import requests.FileStatusRequest;
import requests.HistoryRequest;
import requests.QueueStatusRequest;
import requests.SessionTokenRequest;
import requests.StartSessionRequest;
import requests.TypingIndicatorRequest;

import responses.AgentList;
import responses.BotMessage;
import responses.ChatInfo;
import responses.FileStatus;
import responses.HistoryEntry;
import responses.QueueStatus;
import responses.SessionResponse;

import java.util.List;

public interface ChatService {

    Deferred<SessionResponse> startSession(StartSessionRequest request);

    /**
     * Shares SessionTokenRequest with getAuthToken; both yield a plain String.
     */
    Deferred<String> getSessionKey(SessionTokenRequest request);

    Deferred<Void> postTypingIndicator(TypingIndicatorRequest request);

    Deferred<QueueStatus> getQueueStatus(QueueStatusRequest request);

    /**
     * The only synchronous member; it returns the RequestClient directly instead of through a
     * Deferred.
     */
    RequestClient getHttpClient();

    Deferred<ChatInfo> getChatInfo(ChatInfoRequest request);

    Deferred<String> getAuthToken(SessionTokenRequest request);

    Deferred<BotMessage> getBotMessage(BotMessageRequest request);

    Deferred<FileStatus> getFileStatus(FileStatusRequest request);

    Deferred<List<HistoryEntry>> getHistory(HistoryRequest request);

    Deferred<Void> closeChat(CloseChatRequest request);

    Deferred<AgentList> getAgents(AgentListRequest request);
}
