/*
 * Looks up the club named by the saved-state key wine_club_id among the wine clubs returned for
 * the user's country, and posts it to liveData. The request is sent once, from the constructor.
 * liveData stays empty when the id is absent, the request fails or no club matches.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.soltator.jsonModels.IxdaTix;

import java.util.List;

import app.ui.listeners.IxdaTixHelper;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;
import locale.LocaleUtils;

/** The presented club as the backend has it now (its options), found among the clubs of the user's country. */
public class PresentationViewModel extends ViewModel {
    public final MutableLiveData<IxdaTix> liveData = new MutableLiveData<>();

    public PresentationViewModel(SavedStateHandle handle) {
        Long clubId = handle.get("wine_club_id");
        // Without an id, nothing is requested.
        if (clubId == null) {
            return;
        }
        LocaleUtils.getInstance();
        LocaleUtils.getApi().getWineClubs(LocaleUtils.getCountryCode(), IxdaTixHelper.acquisitionSource).enqueue(new Callback<List<IxdaTix>>() {
            @Override
            public void onFailure(Call<List<IxdaTix>> call, Throwable t) {
            }

            @Override
            public void onResponse(Call<List<IxdaTix>> call, Response<List<IxdaTix>> response) {
                // A failed status or a null body posts nothing, just like onFailure.
                if (response.isSuccessful() && response.body() != null) {
                    // Every club with a matching id is posted, so if the list held duplicates, the
                    // last one would be the final value.
                    for (IxdaTix club : response.body()) {
                        if (club.id == clubId) {
                            liveData.postValue(club);
                        }
                    }
                }
            }
        });
    }
}
