package clubs;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.soltator.jsonModels.IxdaTix;
import com.soltator.jsonModels.IxdaTixOptions;
import com.soltator.restmanager.jsonModels.MixedCaseWithCosts;

import java.util.List;
import java.util.Objects;

import analytics.Analytics;
import app.ui.listeners.IxdaTixHelper;
import cache.MemoryCache;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;
import locale.LocaleUtils;
import state.LoadState;

/** A wine club's signup: the club, the chosen price option and the box previews by filter and option, cached. */
public class WineClubViewModel extends ViewModel {
    public long clubId;
    public final MutableLiveData<String> filterValue = new MutableLiveData<>();
    /** The shipping state the previews are for (the filter value). */
    public final MutableLiveData<String> userData = filterValue;
    /** The club: null while it loads. */
    public final MutableLiveData<IxdaTix> stateData = new MutableLiveData<>();
    public final MutableLiveData<IxdaTixOptions> selectedOption = new MutableLiveData<>();
    public final MutableLiveData<LoadState> loadState = new MutableLiveData<>();
    public final MemoryCache<PreviewKey, MixedCaseWithCosts> cache = new MemoryCache<>();
    public Analytics.AnalyticsEvent screenEvent = Analytics.AnalyticsEvent.WINE_CLUB_SIGNUP_ACTION;

    public String getClubType() {
        return "Signup";
    }

    /** Loads the club from the clubs of the country, unless it is loaded and no reload is forced. */
    public void load(String country, boolean force) {
        if (stateData.getValue() != null && !force) {
            return;
        }
        stateData.setValue(null);
        loadState.setValue(null);
        LocaleUtils.getInstance();
        LocaleUtils.getApi().getWineClubs(country, IxdaTixHelper.acquisitionSource).enqueue(new Callback<List<IxdaTix>>() {
            @Override
            public void onFailure(Call<List<IxdaTix>> call, Throwable t) {
                loadState.postValue(LoadState.FAILED);
            }

            @Override
            public void onResponse(Call<List<IxdaTix>> call, Response<List<IxdaTix>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    for (IxdaTix club : response.body()) {
                        if (club.id == clubId) {
                            stateData.postValue(club);
                            return;
                        }
                    }
                }
                loadState.postValue(LoadState.FAILED);
            }
        });
    }

    /** Sets the shipping state; a new state (or a forced update) asks the chosen option's preview again. */
    public void updateState(String state, boolean force) {
        if (!force && Objects.equals(state, filterValue.getValue())) {
            return;
        }
        filterValue.setValue(state);
        if (selectedOption.getValue() != null) {
            selectedOption.setValue(selectedOption.getValue());
        }
    }

    /** A preview's key: the filter, the price option and the club. */
    public static final class PreviewKey {
        final String filter;
        final int position;
        final long clubId;

        public PreviewKey(String filter, int position, long clubId) {
            this.filter = filter;
            this.position = position;
            this.clubId = clubId;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof PreviewKey)) {
                return false;
            }
            PreviewKey key = (PreviewKey) o;
            return Objects.equals(filter, key.filter) && position == key.position && clubId == key.clubId;
        }

        @Override
        public int hashCode() {
            return Objects.hash(filter, position, clubId);
        }
    }
}
