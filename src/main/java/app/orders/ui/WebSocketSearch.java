package app.orders.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.soltator.jsonModels.BasicUser;
import com.soltator.jsonModels.WebSocketSearchRequest;

import java.util.ArrayList;
import java.util.List;

import config.ServerConfig;
import locale.LocaleUtils;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The user search over the backend's web socket: requests are sent as JSON; the users of each answer go to
 * the listener, a failure tells it the search is done. The socket closes when the owner is destroyed.
 */
public final class WebSocketSearch {
    public interface SearchListener {
        void onSearchDone();

        /** The users of an answer (on the socket's thread). */
        void onUsersFound(List<BasicUser> users);
    }

    /** An answer: the request's id and what was found, each a {"user"}. */
    static final class Answer {
        String id;
        List<Hit> results;

        static final class Hit {
            BasicUser user;
        }
    }

    /** The connection, opened on the first request. */
    public final class Socket extends WebSocketListener {
        private WebSocket webSocket;

        public synchronized void send(WebSocketSearchRequest request) {
            if (webSocket == null) {
                webSocket = new OkHttpClient().newWebSocket(new Request.Builder().url(ServerConfig.getSocketUrl()).build(), this);
            }
            webSocket.send(LocaleUtils.getGson().toJson(request));
        }

        synchronized void close() {
            if (webSocket != null) {
                webSocket.close(1000, null);
                webSocket = null;
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            Answer answer = LocaleUtils.getGson().fromJson(text, Answer.class);
            List<BasicUser> users = new ArrayList<>();
            if (answer != null && answer.results != null) {
                for (Answer.Hit hit : answer.results) {
                    if (hit.user != null) {
                        users.add(hit.user);
                    }
                }
            }
            listener.onUsersFound(users);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            synchronized (this) {
                this.webSocket = null;
            }
            listener.onSearchDone();
        }
    }

    public final SearchListener listener;
    public final Socket socket = new Socket();

    public WebSocketSearch(SearchListener listener, LifecycleOwner owner) {
        this.listener = listener;
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                socket.close();
            }
        });
    }
}
