package app.ui.listeners;

public final class ActionNotifier {
    /** Told that the action succeeded. */
    public interface Listener {
        void onSuccess();
    }
}
