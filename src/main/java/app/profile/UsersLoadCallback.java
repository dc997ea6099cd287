/*
 * Handles a users request for the find friends screen. A non-empty successful body is passed to
 * onSocialFriendsLoaded, and an empty or null one shows the empty state. A reply that fails
 * isSuccessful(), or a failed call, shows the generic error toast followed by the empty state.
 */
package app.profile;

import com.soltator.fragments.FindFriendsFragment;
import com.soltator.CoreApplication;
import com.soltator.jsonModels.ErrorResponse;
import com.soltator.restmanager.models.UserBackend;

import java.util.List;

import soltator.web.app.R;

public final class UsersLoadCallback implements retrofit2.Callback<List<UserBackend>> {
    public final FindFriendsFragment fragment;

    public UsersLoadCallback(FindFriendsFragment findFriendsFragment2) {
        this.fragment = findFriendsFragment2;
    }

    @Override
    public void onFailure(retrofit2.Call<List<UserBackend>> retrofitCall, Throwable th) {
        // Both effects depend on the activity existing and not finishing. onResponse checks the
        // same condition before it reaches this method.
        if (this.fragment.getActivity() != null) {
            if (!this.fragment.getActivity().isFinishing()) {
                CoreApplication.showToast(R.string.error);
                FindFriendsFragment.showEmptyState(this.fragment);
            }
        }
    }

    @Override
    public void onResponse(retrofit2.Call<List<UserBackend>> retrofitCall, retrofit2.Response<List<UserBackend>> retrofitResponse) {
        if (this.fragment.getActivity() != null) {
            if (!this.fragment.getActivity().isFinishing()) {
                // Only replies that pass isSuccessful() are read. For those, a null body counts
                // the same as an empty list.
                if (retrofitResponse.isSuccessful()) {
                    List<UserBackend> list = (List) retrofitResponse.body();
                    // Example: a successful reply with [] or no body shows the empty state and no
                    // toast.
                    if (list == null || list.isEmpty()) {
                        FindFriendsFragment.showEmptyState(this.fragment);
                    } else {
                        FindFriendsFragment.onSocialFriendsLoaded(this.fragment, list);
                    }
                } else {
                    // The result of d_2.I0 on the reply decides whether the server's error message
                    // or oops_error is read.
                    ErrorResponse errorResponse = com.google.android.play.core.appupdate.d_2.I0(retrofitResponse);
                    // The error message is resolved but not passed on
                    if (errorResponse != null && errorResponse.getError() != null) {
                        errorResponse.getError().getMessage();
                    } else {
                        this.fragment.getString(R.string.oops_error);
                    }
                    // When isSuccessful() is false, the response goes through onFailure with a new Throwable, so it
                    // gets the same toast and empty state.
                    onFailure(retrofitCall, new Throwable());
                }
            }
        }
    }
}
