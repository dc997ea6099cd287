package social;

import app.orders.ui.SocialConnector;

/** A screen waiting for a social network connect request to end. */
public interface SocialConnectListener extends SocialConnector.Listener {
    void onFinished();
}
