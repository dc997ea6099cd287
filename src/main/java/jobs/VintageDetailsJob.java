package jobs;

import com.soltator.CoreApplication;
import com.soltator.restmanager.models.VintageBackend;
import com.soltator.retrofit.TopListInclude;

import java.io.IOException;

import app.orders.ui.SearchResultMapper;
import d30.a0_2;
import locale.LocaleUtils;

/** Loads a vintage's details (with its highlights and top lists) from the backend and stores them. */
public final class VintageDetailsJob {
    public final long vintageId;

    public VintageDetailsJob(long vintageId) {
        this.vintageId = vintageId;
    }

    public VintageBackend execute() throws IOException {
        a0_2<VintageBackend> response = LocaleUtils.getApi().getVintageDetails(String.valueOf(vintageId), false, TopListInclude.basic,
                true, null, null, CoreApplication.instance.getPreferences().getString("pref_key_state", null)).b();
        if (!response.a() || response.b == null) {
            return null;
        }
        SearchResultMapper.saveVintage(response.b, true);
        return response.b;
    }
}
