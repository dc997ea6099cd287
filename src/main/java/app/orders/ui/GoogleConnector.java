/*
 * Sends a Google account link request to the backend asynchronously.
 */
package app.orders.ui;

import com.soltator.jsonModels.SocialNetwork;

import b9.ConnectResultObserver;
import locale.LocaleUtils;
import retrofit2.Callback;

/** Links the signed-in user's account to a Google account. */
public final class GoogleConnector {
    /**
     * A null callback falls back to a ConnectResultObserver, so the request is still enqueued with
     * a handler.
     */
    public static void connect(String externalUserId, String accessToken, Callback<Void> callback) {
        LocaleUtils.getApi().connectToSocialNetwork(SocialNetwork.google, externalUserId, accessToken)
                .enqueue(callback != null ? callback : new ConnectResultObserver());
    }
}
