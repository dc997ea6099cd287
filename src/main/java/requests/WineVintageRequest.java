package requests;

import com.soltator.CoreApplication;
import com.soltator.restmanager.models.VintageBackend;
import com.soltator.retrofit.TopListInclude;

import java.io.IOException;

import app.orders.ui.SearchResultMapper;
import retrofit2.Response;
import locale.LocaleUtils;

/** Loads a vintage of a wine (of a winery) from the backend, with its prices, and stores it. */
public final class WineVintageRequest {
    public final long wineId;
    public final long vintageId;
    public final long wineryId;

    public WineVintageRequest(long wineId, long vintageId, long wineryId) {
        this.wineId = wineId;
        this.vintageId = vintageId;
        this.wineryId = wineryId;
    }

    /** The stored vintage, or null when the backend doesn't answer with one. */
    public VintageBackend execute() throws IOException {
        Response<VintageBackend> response = LocaleUtils.getApi().getVintageDetails(String.valueOf(vintageId), true, TopListInclude.reference,
                false, null, null, CoreApplication.instance.getPreferences().getString("pref_key_state", null)).execute();
        if (!response.isSuccessful() || response.body() == null) {
            return null;
        }
        SearchResultMapper.saveVintage(response.body(), false);
        return response.body();
    }
}
