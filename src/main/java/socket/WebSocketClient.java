package socket;

/** The app's WebSocket client: what it hands each message, the end of the stream, or its failure, to. */
public interface WebSocketClient {
    interface Listener {
        void onNext(Object message);

        void onComplete();

        void onError(Throwable e);
    }
}
