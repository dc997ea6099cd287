package clubs;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.soltator.restmanager.jsonModels.MixedCaseWithCosts;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import analytics.Analytics;
import state.LoadState;

/** A wine club's signup: the box previews by filter and price option, cached. */
public class WineClubViewModel extends ViewModel {
    public long clubId;
    public final MutableLiveData<String> filterValue = new MutableLiveData<>();
    public final MutableLiveData<LoadState> loadState = new MutableLiveData<>();
    public final Map<PreviewKey, MixedCaseWithCosts> cache = new HashMap<>();
    public Analytics.AnalyticsEvent screenEvent = Analytics.AnalyticsEvent.WINE_CLUB_SIGNUP_ACTION;

    public String getClubType() {
        return "Signup";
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
