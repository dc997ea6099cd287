package pricing;

import com.google.gson.Gson;
import com.soltator.CoreApplication;
import com.soltator.restmanager.models.PriceRange;

/** The price range the user last searched with (stored under PREF_KEY_USER_PRICE_RANGE), null when none. */
public final class PriceRangeStore {
    /** The callers' flag does not change what is read. */
    public static PriceRange getPriceRange(boolean flag) {
        String json = CoreApplication.instance.getPreferences().getString("PREF_KEY_USER_PRICE_RANGE", null);
        return json == null ? null : new Gson().fromJson(json, PriceRange.class);
    }
}
