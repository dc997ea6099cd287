package app.profile;

import com.soltator.fragments.ProfileFragment;
import com.soltator.restmanager.models.UserBackend;

import session.UserSession;

public final class UserCallback implements d30.d_2<UserBackend> {
    public final ProfileFragment host;

    public UserCallback(ProfileFragment profileFragment2) {
        this.host = profileFragment2;
    }

    /**
     * A call that ends in d is ignored.
     */
    @Override
    public void d(d30.b_2<UserBackend> retrofitCall, Throwable th) {
    }

    @Override
    public void e(d30.b_2<UserBackend> retrofitCall, d30.a0_2<UserBackend> retrofitResponse) {
        // Nothing happens once the host is no longer added, when a() is false, or when the body is
        // null.
        if (this.host.isAdded()) {
            UserBackend userBackend = (UserBackend) retrofitResponse.b;
            if (retrofitResponse.a() && userBackend != null) {
                new UserSession.UserLiveData(userBackend).observe(this.host.getActivity(), new com.stripe.android.a_2(this, 19));
            }
        }
    }
}
