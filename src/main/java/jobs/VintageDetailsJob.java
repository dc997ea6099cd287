/*
 * Runs one blocking request, so it belongs off the main thread; a failed or empty answer returns
 * null and stores nothing, while an IOException goes to the caller.
 */
package jobs;

import com.soltator.CoreApplication;
import com.soltator.restmanager.models.VintageBackend;
import com.soltator.retrofit.TopListInclude;

import java.io.IOException;

import app.orders.ui.SearchResultMapper;
import retrofit2.Response;
import locale.LocaleUtils;

/** Loads a vintage's details (with its highlights and top lists) from the backend and stores them. */
public final class VintageDetailsJob {
    public final long vintageId;

    public VintageDetailsJob(long vintageId) {
        this.vintageId = vintageId;
    }

    public VintageBackend execute() throws IOException {
        // The request carries the saved state preference, or null when none is set.
        Response<VintageBackend> response = LocaleUtils.getApi().getVintageDetails(String.valueOf(vintageId), false, TopListInclude.basic,
                true, null, null, CoreApplication.instance.getPreferences().getString("pref_key_state", null)).execute();
        if (!response.isSuccessful() || response.body() == null) {
            return null;
        }
        SearchResultMapper.saveVintage(response.body(), true);
        return response.body();
    }
}
