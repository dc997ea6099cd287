package wineclubs;

import app.viewmodel.callbacks.IxdaTixSubscriptionCheck;

import com.soltator.jsonModels.IxdaTix;
import com.soltator.viewModels.ProfileViewModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Takes the wine clubs of the user's country: the first is the profile's club, kept in the preferences for the next start;
 * the user's subscription to it is looked up next (IxdaTixSubscriptionCheck).
 */
public final class WineClubsCallback implements Callback<List<IxdaTix>> {
    public final ProfileViewModel viewModel;

    public WineClubsCallback(ProfileViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onResponse(Call<List<IxdaTix>> call, Response<List<IxdaTix>> response) {
        List<IxdaTix> clubs = response.body();
        if (response.isSuccessful() && clubs != null && !clubs.isEmpty()) {
            IxdaTix club = clubs.get(0);
            viewModel.sharedPreferences.edit().putString(viewModel.ixdaTixKey, viewModel.gson.toJson(club)).apply();
            viewModel.ixdaTixLiveData.postValue(club);
            ((Call) viewModel.restInterface.getIxdaTixUserSubscriptions()).enqueue((Callback) new IxdaTixSubscriptionCheck(viewModel, club));
        }
    }

    @Override
    public void onFailure(Call<List<IxdaTix>> call, Throwable t) {
    }
}
