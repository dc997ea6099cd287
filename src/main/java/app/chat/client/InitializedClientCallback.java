/*
 * Success handler for a Deferred that casts its result to ChatClient and logs the
 * CHAT_RESPONSE_INITIALIZED_CLIENT tag; a result of another type throws ClassCastException before
 * logging.
 */
package app.chat.client;

import async.Deferred;

import logging.ChatLog;

public final class InitializedClientCallback implements Deferred.ResultCallback {

        @Override
        public final void onSuccess(Deferred task, Object result) {
            final ChatClient client = (ChatClient) result;
            ChatLog.log("CHAT_RESPONSE_INITIALIZED_CLIENT");
        }
    }
