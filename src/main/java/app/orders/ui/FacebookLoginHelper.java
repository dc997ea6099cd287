package app.orders.ui;

import android.app.Activity;

import com.facebook.AccessToken;

import org.json.JSONObject;

/** The Facebook sign-in's result: the token, and whether the user's friends are to be synced. */
public final class FacebookLoginHelper {
    public static int requestCode;
    public final AccessToken accessToken;
    public final boolean syncFriends;
    public final Listener listener;

    /** Hears the Facebook user once their profile is read. */
    public interface Listener {
        void onFacebookUser(Activity activity, JSONObject user, boolean stored);
    }

    public FacebookLoginHelper(AccessToken accessToken, boolean syncFriends, Listener listener) {
        this.accessToken = accessToken;
        this.syncFriends = syncFriends;
        this.listener = listener;
    }

    public void handleUser(Activity activity, JSONObject user, boolean stored) {
        if (listener != null) {
            listener.onFacebookUser(activity, user, stored);
        }
    }
}
