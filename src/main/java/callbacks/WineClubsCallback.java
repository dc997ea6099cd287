package callbacks;

import com.soltator.jsonModels.IxdaTix;
import com.soltator.viewModels.MainViewModel;

import core.Resource;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The wine clubs of the home screen: a failed request is posted to the model's club widget as an error. */
public class WineClubsCallback implements Callback<List<IxdaTix>> {
    private final MainViewModel model;

    public WineClubsCallback(MainViewModel model) {
        this.model = model;
    }

    @Override
    public void onResponse(Call<List<IxdaTix>> call, Response<List<IxdaTix>> response) {
        if (!response.isSuccessful()) {
            model.wineClubsLiveData.postValue(new Resource.Error(response.message(), null));
        } else model.wineClubsLiveData.postValue(new Resource.Success<>(response.body()));
    }

    @Override
    public void onFailure(Call<List<IxdaTix>> call, Throwable t) {
        model.wineClubsLiveData.postValue(new Resource.Error(t.getMessage(), t));
    }
}
