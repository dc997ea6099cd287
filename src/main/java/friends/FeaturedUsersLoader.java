/*
 * Each loadMore adds one to the fragment's pending requests, shows the list's loading indicator
 * and asks the REST API for ten featured users starting at offset. offset moves on by ten before
 * the answer arrives, so a second call asks for the next page. The call is kept as the fragment's
 * current request and cleared when it ends, and the result goes on to UsersCallback.
 */
package friends;

import com.soltator.fragments.FindFriendsFragment;
import com.soltator.restmanager.models.UserBackend;

import java.util.List;

import app.profile.UsersCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Pages the find-friends default list: each load-more asks for the next ten featured users, appended by UsersCallback. */
public final class FeaturedUsersLoader {
    private final FindFriendsFragment fragment;
    /** The screen asks for the first ten itself. */
    private int offset = 10;

    public FeaturedUsersLoader(FindFriendsFragment fragment) {
        this.fragment = fragment;
    }

    public void loadMore() {
        fragment.pendingRequests++;
        fragment.friendsAdapter.loadingIndicator.show();
        UsersCallback users = new UsersCallback(fragment);
        // Captured so the callbacks can tell whether offset has moved on since this call.
        final int requested = offset;
        Call<List<UserBackend>> call = fragment.restApi.getFeaturedUsers(requested, 10);
        offset += 10;
        fragment.currentRequest = call;
        call.enqueue(new Callback<List<UserBackend>>() {
            @Override
            public void onResponse(Call<List<UserBackend>> c, Response<List<UserBackend>> response) {
                fragment.currentRequest = null;
                // A failed page rolls offset back only if no later loadMore advanced it meanwhile:
                // a first call at 10 leaves offset at 20, and if it fails while offset is still
                // 20, offset returns to 10 so the same page is asked for again.
                if (!response.isSuccessful() && offset == requested + 10) {
                    offset = requested;
                }
                users.onResponse(c, response);
            }

            @Override
            public void onFailure(Call<List<UserBackend>> c, Throwable t) {
                fragment.currentRequest = null;
                // The same rollback as for a refused response, applied when the request itself
                // fails.
                if (offset == requested + 10) {
                    offset = requested;
                }
                users.onFailure(c, t);
            }
        });
    }
}
