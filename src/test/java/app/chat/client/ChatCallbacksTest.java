/*
 * A Robolectric test wires a Deferred to the two chat callbacks and reads what they log through
 * ShadowLog. It sets a result first and then an error, and checks that each reaches only its own
 * callback. This holds whether the callbacks are registered before or after the value is set.
 */
package app.chat.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import async.Deferred;

import java.lang.reflect.Proxy;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ChatCallbacksTest {

    /** A client's start delivers the client to InitializedClientCallback and a failure to ChatErrorCallback. */
    @Test
    public void deferredDeliversResultAndErrorToTheChatCallbacks() {
        // A dynamic proxy stands in for the client; each of its methods returns null, since the
        // callback only needs some client to receive.
        ChatClient client = (ChatClient) Proxy.newProxyInstance(ChatClient.class.getClassLoader(),
                new Class<?>[] {ChatClient.class}, (proxy, method, args) -> null);
        Deferred<ChatClient> started = new Deferred<>();
        // The callbacks are registered before the result is set, so delivery takes place when
        // setResult is called.
        started.onResult(new InitializedClientCallback()).onError(new ChatErrorCallback());
        started.setResult(client);
        List<ShadowLog.LogItem> logged = ShadowLog.getLogsForTag("ChatLog");
        assertEquals(1, logged.size());
        assertEquals("CHAT_RESPONSE_INITIALIZED_CLIENT", logged.get(0).msg);
        assertEquals(0, ShadowLog.getLogsForTag("ChatError").size());

        RuntimeException refused = new RuntimeException("no agent available");
        Deferred<ChatClient> failed = new Deferred<>();
        // Here the error is set before any callback exists, so the test also checks that
        // registering later still delivers it.
        failed.setError(refused);
        failed.onResult(new InitializedClientCallback()).onError(new ChatErrorCallback());
        assertSame(refused, ShadowLog.getLogsForTag("ChatError").get(0).throwable);
        // The ChatLog count stays at 1, showing the failed start called no result callback.
        assertEquals(1, ShadowLog.getLogsForTag("ChatLog").size());
    }
}
