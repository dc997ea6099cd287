package app.orders.ui;

public final class ActionRequest {
    /** Told that the request succeeded. */
    public interface ResultListener {
        void onSuccess();
    }
}
