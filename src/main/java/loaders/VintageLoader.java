package loaders;

import com.soltator.databasemanager.models.Vintage;

import java.util.Collections;

import app.orders.ui.WineResultsUtil;

/** Loads a vintage's prices and availability in the user's country and keeps them. */
public final class VintageLoader {
    public final Vintage vintage;

    public VintageLoader(Vintage vintage) {
        this.vintage = vintage;
    }

    public void load() {
        WineResultsUtil.fetchPrices(Collections.singletonList(vintage.getId()));
    }
}
