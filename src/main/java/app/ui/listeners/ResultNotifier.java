package app.ui.listeners;

public final class ResultNotifier {
    /** Told that the work succeeded. */
    public interface Listener {
        void onSuccess();
    }
}
