package app.callbacks;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.soltator.CoreApplication;
import com.soltator.fragments.FindFriendsFragment;
import com.soltator.fragments.ReviewActionsFragment;

import org.json.JSONObject;

import app.ui2.ReviewsAdapter;

/**
 * Gets the Facebook profile of a me-request and keeps the user's Facebook id and name. Kind 6 is the
 * find-friends screen, which then loads the friends; kind 8 the review actions, where Facebook sharing turns on.
 */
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
        if (json != null) {
            CoreApplication.instance.getPreferences().edit()
                    .putString("facebook_user_id", json.optString("id"))
                    .putString("facebook_user_name", json.optString("name")).apply();
        }
        if (kind == 8) {
            ReviewActionsFragment fragment = (ReviewActionsFragment) owner;
            fragment.adapter.disableSharingOptions = false;
            fragment.adapter.notifyItemChanged(2);
            fragment.setShareOption(ReviewsAdapter.ShareOption.FACEBOOK, true);
            return;
        }
        FindFriendsFragment fragment = (FindFriendsFragment) owner;
        fragment.loadFacebookFriends(json, fragment.waitingForFacebookLogin);
    }
}
