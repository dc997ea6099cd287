/*
 * Links a Twitter login to the user's account on the find friends screen. When b receives a
 * result, it stores result.b's c() under the twitter_user_name preference, then sends
 * String.valueOf(session.b()) and the token's b and c fields, joined with '|', to
 * connectToSocialNetwork. A successful reply loads Twitter friends, while any other reply or a
 * failed call shows an error. When a is called, it shows the generic error toast and calls
 * onTwitterLoginFailed(null) on the fragment.
 */
package app.profile;

import com.soltator.fragments.FindFriendsFragment;
import android.util.Log;

import com.twitter.sdk.android.core.TwitterAuthToken;
import com.soltator.CoreApplication;
import com.soltator.jsonModels.ErrorResponse;
import com.soltator.jsonModels.SocialNetwork;

import soltator.web.app.R;

public final class TwitterConnectCallback2 extends im.b_2<im.o_2> {
    public final FindFriendsFragment fragment;

    public TwitterConnectCallback2(FindFriendsFragment findFriendsFragment2) {
        this.fragment = findFriendsFragment2;
    }

    @Override
    public final void a(y8.c_2 exception) {
        CoreApplication.showToast(R.string.error);
        // The fragment is told about the failure with a null argument.
        this.fragment.onTwitterLoginFailed(null);
    }

    @Override
    public final void b(r5.a_2 result) {
        // apply() writes the preference asynchronously. The name is saved before the connect
        // request is known to succeed, so it stays stored even if linking fails.
        CoreApplication.instance.getPreferences().edit().putString("twitter_user_name", ((im.o_2) result.b).c()).apply();
        im.f_2 session = (im.o_2) result.b;
        TwitterAuthToken twitterAuthToken = (TwitterAuthToken) session.a();
        // The connect request is queued and answered on a callback, so this method returns before
        // the account is linked.
        this.fragment.restApi.connectToSocialNetwork(SocialNetwork.twitter, String.valueOf(session.b()), twitterAuthToken.b + '|' + twitterAuthToken.c).enqueue(new retrofit2.Callback<Void>() {
            @Override
            public void onFailure(retrofit2.Call<Void> retrofitCall, Throwable th) {
                // Both replies are ignored while the activity is gone or finishing, so no toast
                // appears over a closing screen.
                if (TwitterConnectCallback2.this.fragment.getActivity() != null) {
                    if (!TwitterConnectCallback2.this.fragment.getActivity().isFinishing()) {
                        Log.e("FindFriendsFragment", "connectToSocialNetwork failure");
                        CoreApplication.showToast(R.string.error);
                    }
                }
            }

            @Override
            public void onResponse(retrofit2.Call<Void> retrofitCall, retrofit2.Response<Void> retrofitResponse) {
                if (TwitterConnectCallback2.this.fragment.getActivity() != null) {
                    if (!TwitterConnectCallback2.this.fragment.getActivity().isFinishing()) {
                        retrofitResponse.isSuccessful();
                        // Only a response that passes isSuccessful() loads friends. Otherwise the server's
                        // error message is shown, or oops_error when none can be read.
                        if (retrofitResponse.isSuccessful()) {
                            TwitterConnectCallback2.this.fragment.loadTwitterFriends();
                            return;
                        }
                        // The HTTP status message is logged under the FindFriendsFragment tag
                        // before the error text is shown.
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("message: ");
                        stringBuilder.append(retrofitResponse.message());
                        Log.w("FindFriendsFragment", stringBuilder.toString());
                        ErrorResponse errorResponse = com.google.android.play.core.appupdate.d_2.I0(retrofitResponse);
                        CoreApplication.showMessageToast((errorResponse == null || errorResponse.getError() == null) ? TwitterConnectCallback2.this.fragment.getString(R.string.oops_error) : errorResponse.getError().getMessage());
                    }
                }
            }
        });
    }
}
