package app.orders.ui;

import android.content.res.Resources;

import com.soltator.jsonModels.SocialNetwork;
import com.soltator.retrofit.SoltatorGoRestInterface;

import b9.ConnectResultObserver;

/** Links the signed-in user's account to their Facebook account, so their Facebook friends are found. */
public final class FacebookFriendsSync {
    public static void sync(Resources resources, SoltatorGoRestInterface api, String facebookUserId, String accessToken) {
        api.connectToSocialNetwork(SocialNetwork.facebook, facebookUserId, accessToken).enqueue(new ConnectResultObserver());
    }
}
