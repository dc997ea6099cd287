/*
 * Completes a Twitter login started from ReviewActionsFragment by linking the account on the
 * server and showing the outcome in the fragment's Twitter share option. A failed login switches
 * the option off and shows the error. A successful login saves the username to preferences, then
 * enqueues a link request carrying the user id and token. The option is switched on only when that
 * request succeeds; an HTTP error or a network failure switches it off and shows a message.
 */
package app.profile;

import com.soltator.fragments.ReviewActionsFragment;
import android.content.SharedPreferences;
import android.util.Log;

import com.twitter.sdk.android.core.TwitterAuthToken;
import com.soltator.CoreApplication;
import com.soltator.jsonModels.ErrorResponse;
import com.soltator.jsonModels.SocialNetwork;

import app.errors.ApiException;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.results.ApiResponse;
import app.social.SocialAccount;
import app.social.SocialLoginCallback;
import app.social.SocialLoginResult;
import app.ui2.ReviewsAdapter;

import soltator.web.app.R;

public final class TwitterConnectCallback extends SocialLoginCallback<SocialLoginResult> {
    public final ReviewActionsFragment owner;

    public TwitterConnectCallback(ReviewActionsFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onFailure(ApiException t) {
        // The option is cleared before the message appears, so the toggle reverts when the login
        // fails.
        this.owner.setShareOption(ReviewsAdapter.ShareOption.TWITTER, false);
        CoreApplication.showMessage(t.getMessage());
    }

    @Override
    public final void onSuccess(ApiResponse resp) {
        SharedPreferences.Editor prefs = CoreApplication.instance.getPreferences().edit();
        Object data = resp.data;
        // The username is stored whether or not the server link later succeeds.
        prefs.putString("twitter_user_name", ((SocialLoginResult) data).getUsername()).apply();
        SocialAccount user = (SocialLoginResult) data;
        TwitterAuthToken token = (com.twitter.sdk.android.core.TwitterAuthToken) user.getToken();

        // Two fields of the token are joined with a pipe into a single credential string.
        android.support.v4.media.c_2.g().connectToSocialNetwork(
                SocialNetwork.twitter,
                String.valueOf(user.getUserId()),
                token.b + "|" + token.c
        ).enqueue(
                new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        ReviewsAdapter.ShareOption target = ReviewsAdapter.ShareOption.TWITTER;
                        response.isSuccessful();

                        if (response.isSuccessful()) {
                            owner.setShareOption(target, true);
                        } else {
                            // For an error response, the body is parsed into an ErrorResponse. Its
                            // message is shown only when both it and its nested error are
                            // non-null.
                            Log.w("ReviewActionsFragment", android.support.v4.media.e_2.h("message: ").append(response.raw().message()).toString());
                            owner.setShareOption(target, false);
                            ErrorResponse error = com.google.android.play.core.appupdate.d_2.I0(response);
                            if (error != null && error.getError() != null) {
                                CoreApplication.showMessage(error.getError().getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        Log.e("ReviewActionsFragment", "connectToSocialNetwork failure");
                        owner.setShareOption(ReviewsAdapter.ShareOption.TWITTER, false);
                        CoreApplication.showMessageResource(R.string.error);
                    }
                }
        );
    }
}
