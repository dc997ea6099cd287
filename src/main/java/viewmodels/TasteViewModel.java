package viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.soltator.CoreApplication;
import com.soltator.restmanager.models.WinePreferenceProfileBackend;

import core.WinePreferenceCache;
import locale.LocaleUtils;
import retrofit2.Response;

/**
 * The taste profile screen's state: the signed-in user's wine preference profile, fetched once when the model is made.
 * The profile is kept in WinePreferenceCache for the tabs; state is the cache's latest profile (null when it could not
 * be fetched), so a preference added elsewhere reaches the screen too.
 */
public final class TasteViewModel extends ViewModel {
    public final MutableLiveData<WinePreferenceProfileBackend> state = WinePreferenceCache.latest;

    public TasteViewModel() {
        new Thread(() -> {
            WinePreferenceProfileBackend profile = null;
            try {
                long userId = CoreApplication.getCurrentUserId();
                Response<WinePreferenceProfileBackend> response = LocaleUtils.getInstance().getApi().getWinePreferenceProfile(userId).execute();
                if (response.isSuccessful() && response.body() != null) {
                    profile = response.body();
                    WinePreferenceCache.store(userId, profile);
                }
            } catch (Exception e) {
                // no profile: the tabs show what the cache holds
            }
            state.postValue(profile);
        }).start();
    }
}
