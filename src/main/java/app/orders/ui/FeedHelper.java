package app.orders.ui;

public final class FeedHelper {
    /** Told that a feed action succeeded. */
    public interface Listener {
        void onSuccess();
    }
}
