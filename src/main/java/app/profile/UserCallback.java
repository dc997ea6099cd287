package app.profile;

import com.soltator.fragments.ProfileFragment;
import com.soltator.restmanager.models.UserBackend;

import session.UserSession;

public final class UserCallback implements retrofit2.Callback<UserBackend> {
    public final ProfileFragment host;

    public UserCallback(ProfileFragment profileFragment2) {
        this.host = profileFragment2;
    }

    /**
     * A call that ends in onFailure is ignored.
     */
    @Override
    public void onFailure(retrofit2.Call<UserBackend> retrofitCall, Throwable th) {
    }

    @Override
    public void onResponse(retrofit2.Call<UserBackend> retrofitCall, retrofit2.Response<UserBackend> retrofitResponse) {
        // Nothing happens once the host is no longer added, when isSuccessful() is false, or when the body is
        // null.
        if (this.host.isAdded()) {
            UserBackend userBackend = (UserBackend) retrofitResponse.body();
            if (retrofitResponse.isSuccessful() && userBackend != null) {
                new UserSession.UserLiveData(userBackend).observe(this.host.getActivity(), new com.stripe.android.a_2(this, 19));
            }
        }
    }
}
