package app.callbacks;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.soltator.CoreApplication;
import com.soltator.fragments.FindFriendsFragment;

import org.json.JSONObject;

/** Gets the Facebook profile of a me-request; kind 6 is the find-friends screen, which then loads the friends. */
public final class MeRequestCallback implements GraphRequest.GraphJSONObjectCallback {
    public final int kind;
    public final Object owner;
    public final AccessToken token;

    public MeRequestCallback(int kind, Object owner, AccessToken token) {
        this.kind = kind;
        this.owner = owner;
        this.token = token;
    }

    @Override
    public void onCompleted(JSONObject json, GraphResponse response) {
        FindFriendsFragment fragment = (FindFriendsFragment) owner;
        if (json != null) {
            CoreApplication.instance.getPreferences().edit()
                    .putString("facebook_user_id", json.optString("id"))
                    .putString("facebook_user_name", json.optString("name")).apply();
        }
        fragment.loadFacebookFriends(json, fragment.waitingForFacebookLogin);
    }
}
