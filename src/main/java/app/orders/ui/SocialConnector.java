package app.orders.ui;

/** Connecting the user's account to a social network. */
public final class SocialConnector {
    private SocialConnector() {
    }

    /** Hears when a connect request has ended, however it ended. */
    public interface Listener {
    }
}
