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
 * The profile is kept in WinePreferenceCache for the tabs; state gets it (null when it could not be fetched), and each
 * profile stored later (a preference added elsewhere) while the model lives.
 */
public final class TasteViewModel extends ViewModel {
    public final MutableLiveData<WinePreferenceProfileBackend> state = new MutableLiveData<>();

    public TasteViewModel() {
        WinePreferenceCache.watchers.add(state);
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

    @Override
    protected void onCleared() {
        WinePreferenceCache.watchers.remove(state);
    }
}
