/*
 * Reacts to a refreshed Facebook access token on the find friends screen. If the token grants
 * user_friends, the token is stored on the fragment and an async Graph me request is started, with
 * its result going to MeRequestCallback. Otherwise the read permissions from FacebookPermissions
 * are added to the given list, and the login manager is asked for them. A failed refresh does
 * nothing.
 */
package app.profile;

import com.soltator.fragments.FindFriendsFragment;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import app.callbacks.MeRequestCallback;
import app.orders.ui.FacebookPermissions;

public final class FacebookTokenCallback implements AccessToken.AccessTokenRefreshCallback {
    public final FindFriendsFragment fragment;
    /**
     * This list is appended to, not replaced, when user_friends is missing. Afterwards it holds
     * the caller's entries plus READ_PERMISSIONS.
     */
    public final List permissionList;

    public FacebookTokenCallback(FindFriendsFragment findFriendsFragment2, List arrayList) {
        this.fragment = findFriendsFragment2;
        this.permissionList = arrayList;
    }

    @Override
    public final void OnTokenRefreshFailed(FacebookException facebookException) {
    }

    @Override
    public final void OnTokenRefreshed(AccessToken accessToken) {
        Set<String> permissions = accessToken.getPermissions();
        if (permissions != null && permissions.contains("user_friends")) {
            if (permissions.contains("user_friends")) {
                FindFriendsFragment findFriendsFragment2 = this.fragment;
                findFriendsFragment2.facebookToken = accessToken;
                GraphRequest request = GraphRequest.newMeRequest(accessToken, new MeRequestCallback(6, findFriendsFragment2, accessToken));
                Bundle bundle = new Bundle();
                // Limits the Graph response to these profile fields.
                bundle.putString("fields", "email, id, name, link, first_name, last_name, locale");
                request.setParameters(bundle);
                request.executeAsync();
            }
        } else {
            this.permissionList.addAll(Arrays.asList(FacebookPermissions.READ_PERMISSIONS));
            LoginManager.getInstance().logInWithReadPermissions(this.fragment.getActivity(), this.permissionList);
        }
    }
}
