/*
 * Declares the operations a live chat client exposes: typing, message, file upload and
 * read-receipt sends return a SendResult right away, while feedback, transcript, ending, survey,
 * chat request and sound changes return a Deferred that completes later; getChatSettings returns
 * the current ChatState.
 */
package app.chat.client;

import async.Deferred;

import attachments.AttachmentDetails;

import chatmodel.ChatRequest;
import chatmodel.ChatState;
import chatmodel.Feedback;
import chatmodel.Survey;
import chatmodel.Transcript;

import delivery.SendResult;

import outgoing.ClientEvent;

import receipts.ReadReceipt;

public interface ChatClient {

    SendResult sendTypingEvent(ClientEvent chatParticipantTypingEvent);

    void disconnect();

    SendResult sendFileUpload(AttachmentDetails attachmentClientDetails);

    SendResult sendChatEvent(ClientEvent chatMessageEvent);

    Deferred<Void> sendFeedback(Feedback chatFeedback);

    SendResult sendReadReceipt(ReadReceipt chatReadReceipt);

    Deferred<Transcript> getTranscript(String chatSessionId);

    Deferred<Void> endChat(String reason);

    Deferred<Void> sendSurvey(Survey survey);

    Deferred<Void> sendChatRequest(ChatRequest request);

    Deferred<Void> setSoundEnabled(boolean soundEnabled);

    ChatState getChatSettings();
}
