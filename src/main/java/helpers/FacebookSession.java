package helpers;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;

/** The screen's Facebook sign-in: its callback manager takes the login results. */
public final class FacebookSession {
    public CallbackManager callbackManager;

    public void init(Activity activity) {
        callbackManager = CallbackManager.Factory.create();
    }

    /** Refreshes the Facebook sign-in; with mergeOnlyIfAuthTokenIsAvailable, only when the user has one. */
    public void update(Activity activity, boolean mergeOnlyIfAuthTokenIsAvailable) {
        if (!mergeOnlyIfAuthTokenIsAvailable || AccessToken.getCurrentAccessToken() != null) {
            AccessToken.refreshCurrentAccessTokenAsync();
        }
    }
}
