/*
 * Loads two leaderboard pages, top users for a country and the friends of one user, each with its
 * own LoadState and result LiveData. Each loader sets its state to RUNNING before enqueueing,
 * which turns away a second request of the same kind while one is running. Its callback then posts
 * SUCCESSFUL with the body, or FAILED. Offset and limit are read on each call, so changing them
 * before a call selects another page.
 */
package com.soltator.viewModels;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.soltator.CoreApplication;
import com.soltator.jsonModels.Rankings;
import com.soltator.jsonModels.Ranks;
import com.soltator.retrofit.SoltatorGoRestInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import state.LoadState;

import locale.LocaleUtils;

public class RankViewModel extends ViewModel {
    public SoltatorGoRestInterface api;
    public Long userId;
    /**
     * Both pages start at offset 0 with limit 3, so each first request asks for three entries.
     */
    public int topUsersOffset = 0;
    public int topUsersLimit = 3;
    public int friendsOffset = 0;
    public int friendsLimit = 3;
    public String countryCode;

    public final MutableLiveData<LoadState> topUsersState = new MutableLiveData<>();
    public final MutableLiveData<LoadState> friendsState = new MutableLiveData<>();
    public final MutableLiveData<LoadState> rankState = new MutableLiveData<>();
    public final MutableLiveData<Ranks> topUsersRanks = new MutableLiveData<>();
    public final MutableLiveData<Ranks> friendsRanks = new MutableLiveData<>();
    public final MutableLiveData<Rankings> rankingsLiveData = new MutableLiveData<>();

    /**
     * Sets only userId, while api stays null, and both loaders need api.
     */
    public RankViewModel() {
        userId = CoreApplication.getCurrentUserId();
    }

    @SuppressWarnings("ConstantConditions")
    public RankViewModel(SavedStateHandle savedState, SoltatorGoRestInterface api) {
        this.api = api;
        // A missing or empty "countryCode" falls back to the device country code. savedState must
        // be non-null here.
        countryCode = TextUtils.isEmpty(savedState.<String>get("countryCode"))
                ? LocaleUtils.getCountryCode() : savedState.<String>get("countryCode");
        // Null when "arg_user_id" is absent, and then loadFriendsRankings does nothing.
        userId = savedState.get("arg_user_id");
    }

    public final void loadFriendsRankings() {
        if (LoadState.RUNNING != friendsState.getValue() && userId != null) {
            // setValue must run on the main thread; it updates the state at once, so an immediate
            // second call already sees RUNNING.
            friendsState.setValue(LoadState.RUNNING);
            api.friendsRankings(userId, friendsOffset, friendsLimit).enqueue(new Callback<Ranks>() {
                @Override
                public void onFailure(Call<Ranks> call, Throwable t) {
                    friendsState.postValue(LoadState.FAILED);
                }

                @Override
                public void onResponse(Call<Ranks> call, Response<Ranks> response) {
                    if (response.isSuccessful()) {
                        Ranks ranks = response.body();
                        friendsState.postValue(LoadState.SUCCESSFUL);
                        friendsRanks.postValue(ranks);
                    }
                    else {
                        friendsState.postValue(LoadState.FAILED);
                    }
                }
            });
        }
    }

    public final void loadTopUsers() {
        if (LoadState.RUNNING == topUsersState.getValue()) {
            return;
        }
        topUsersState.setValue(LoadState.RUNNING);
        api.topUsers(countryCode, topUsersOffset, topUsersLimit).enqueue(new Callback<Ranks>() {
            @Override
            public void onFailure(Call<Ranks> call, Throwable t) {
                topUsersState.postValue(LoadState.FAILED);
            }

            @Override
            public void onResponse(Call<Ranks> call, Response<Ranks> response) {
                if (response.isSuccessful()) {
                    topUsersState.postValue(LoadState.SUCCESSFUL);
                    topUsersRanks.postValue(response.body());
                }
                else {
                    topUsersState.postValue(LoadState.FAILED);
                }
            }
        });
    }
}
