/*
 * Adds a page of users to the find friends list. Each returned user is saved through UserSession
 * inside one database transaction. The values that saveUser returns, not the raw response objects,
 * are appended to the user list adapter, which is then redrawn. onRequestFinished runs after any
 * response or failure while the activity is alive.
 */
package app.profile;

import com.soltator.fragments.FindFriendsFragment;
import com.soltator.restmanager.models.UserBackend;

import java.util.ArrayList;
import java.util.List;

import database.AppHolder;
import app.ui2.FriendsAdapter;
import app.ui2.UserListAdapter;
import session.UserSession;

public final class UsersCallback implements retrofit2.Callback<List<UserBackend>> {
    public final FindFriendsFragment fragment;

    public UsersCallback(FindFriendsFragment findFriendsFragment2) {
        this.fragment = findFriendsFragment2;
    }

    @Override
    public void onFailure(retrofit2.Call<List<UserBackend>> retrofitCall, Throwable th) {
        if (this.fragment.getActivity() != null) {
            if (!this.fragment.getActivity().isFinishing()) {
                // A failed call only reports that the request is finished: the list is unchanged
                // and no toast is shown.
                FindFriendsFragment.onRequestFinished(this.fragment);
            }
        }
    }

    @Override
    public void onResponse(retrofit2.Call<List<UserBackend>> retrofitCall, retrofit2.Response<List<UserBackend>> retrofitResponse) {
        if (this.fragment.getActivity() != null) {
            if (!this.fragment.getActivity().isFinishing()) {
                if (retrofitResponse.isSuccessful()) {
                    List<UserBackend> list = (List) retrofitResponse.body();
                    if (list != null && !list.isEmpty()) {
                        ArrayList arrayList = new ArrayList<>(list.size());
                        // endTransaction runs in the finally block even if saveUser throws.
                        // setTransactionSuccessful is reached only after every user has been
                        // saved, and an exception leaves onResponse before the list changes or
                        // onRequestFinished runs.
                        AppHolder.beginTransaction();
                        try {
                            for (UserBackend userBackend : list) {
                                arrayList.add(UserSession.saveUser(userBackend));
                            }
                            AppHolder.setTransactionSuccessful();
                        } finally {
                            AppHolder.endTransaction();
                        }
                        FriendsAdapter friendsAdapter = this.fragment.friendsAdapter;
                        UserListAdapter userListAdapter = friendsAdapter.userListHolder.userListAdapter;
                        // addAll appends, so users already in the list stay there.
                        // notifyDataSetChanged redraws the inner adapter, and the holder is
                        // refreshed after that.
                        userListAdapter.users.addAll(arrayList);
                        userListAdapter.notifyDataSetChanged();
                        friendsAdapter.userListHolder.refresh();
                        // The users loading flag is cleared only when the screen was launched for
                        // social friends, and only when users arrived.
                        if (this.fragment.isLaunchedForSocialFriends()) {
                            this.fragment.friendsAdapter.setUsersLoading(false);
                        }
                    }
                }
                // Reached for every response while the activity is alive, including empty ones and
                // ones where isSuccessful() is false.
                FindFriendsFragment.onRequestFinished(this.fragment);
            }
        }
    }
}
