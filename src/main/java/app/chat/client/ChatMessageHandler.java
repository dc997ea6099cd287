/*
 * Receives chatbot output: error text as a plain String, and three message object types, each
 * through its own method named for text, choice or file.
 */
package app.chat.client;

import com.salesforce.android.chat.core.internal.chatbot.response.message.a_2;
import com.salesforce.android.chat.core.internal.chatbot.response.message.b_2;
import com.salesforce.android.chat.core.internal.chatbot.response.message.c_2;

public interface ChatMessageHandler {

    void onErrorMessage(String text);

    void onTextMessage(a_2 message);

    void onChoiceMessage(c_2 message);

    void onFileMessage(b_2 message);
}
