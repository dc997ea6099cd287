/*
 * Handles a rankings response for the find friends screen. While the fragment's activity exists
 * and is not finishing, each ranked user is saved, and the list and its key are handed to the
 * rankings adapter, which is then refreshed. onRequestFinished runs after every response and every
 * failure under that same activity check, whether or not any data arrived.
 */
package app.profile;

import com.soltator.fragments.FindFriendsFragment;
import com.soltator.jsonModels.Rank;
import com.soltator.jsonModels.Ranks;

import app.friends.RankingsAdapter;
import app.ui2.FriendsAdapter;
import session.UserSession;

public final class RankingsCallback implements retrofit2.Callback<Ranks> {
    public final FindFriendsFragment fragment;
    /**
     * Copied to rankingsAdapter.rankingKey only when a non-empty list arrives.
     */
    public final String rankingKey;

    public RankingsCallback(FindFriendsFragment findFriendsFragment2, String str) {
        this.fragment = findFriendsFragment2;
        this.rankingKey = str;
    }

    @Override
    public void onFailure(retrofit2.Call<Ranks> retrofitCall, Throwable th) {
        if (this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing()) {
            FindFriendsFragment.onRequestFinished(this.fragment);
        }
    }

    @Override
    public void onResponse(retrofit2.Call<Ranks> retrofitCall, retrofit2.Response<Ranks> retrofitResponse) {
        if (this.fragment.getActivity() != null) {
            if (!this.fragment.getActivity().isFinishing()) {
                if (retrofitResponse.isSuccessful()) {
                    Ranks ranks = (Ranks) retrofitResponse.body();
                    // A null or empty rankings list leaves the adapter's earlier rankings and key
                    // untouched and does not clear the loading flag.
                    if (ranks.getRankings() != null && !ranks.getRankings().isEmpty()) {
                        for (Rank rank : ranks.getRankings()) {
                            // Entries without a user are not saved, but they are still passed to
                            // the adapter as part of the full list.
                            if (rank.user != null) {
                                UserSession.saveUser(rank.user);
                            }
                        }
                        FriendsAdapter friendsAdapter = this.fragment.friendsAdapter;
                        RankingsAdapter rankingsAdapter = friendsAdapter.rankingsAdapter;
                        rankingsAdapter.rankingKey = this.rankingKey;
                        rankingsAdapter.rankings = ranks.getRankings();
                        rankingsAdapter.refresh();
                        // The rankings loading flag is cleared only when the screen was launched
                        // for social friends.
                        if (this.fragment.isLaunchedForSocialFriends()) {
                            this.fragment.friendsAdapter.setRankingsLoading(false);
                        }
                    }
                }
                // Also reached when isSuccessful() is false or the list is empty.
                FindFriendsFragment.onRequestFinished(this.fragment);
            }
        }
    }
}
