/*
 * Queries the explore API on a background thread for the vintages matching a SearchParams' styles,
 * countries, grapes and merchant, then posts the outcome on the default EventBus tagged with
 * params.sourceClass. An empty result posts SearchNoResultsEvent; anything else, including a
 * network failure, posts GrapeStyleLookupEvent.
 */
package searchloading;

import com.soltator.CoreApplication;
import com.soltator.databasemanager.models.Vintage;
import com.soltator.restmanager.models.ExploreResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.orders.ui.SearchResultMapper;
import app.orders.ui.WineResultsUtil;
import retrofit2.Response;
import events.GrapeStyleLookupEvent;
import events.SearchNoResultsEvent;
import locale.LocaleUtils;
import org.greenrobot.eventbus.EventBus;
import searchparams.SearchParams;

/** Runs grape, style and country lookups in the background and posts what they find (or that they found nothing). */
public final class SearchLoader {
    /**
     * One thread shared by every loader, so lookups run one at a time in the order load was
     * called.
     */
    static final Executor executor = Executors.newSingleThreadExecutor();

    public void load(SearchParams params) {
        executor.execute(() -> {
            // Starts empty, so an unsuccessful response or a null body ends up reported as no
            // results.
            List<Vintage> vintages = new ArrayList<>();
            try {
                // The merchant filter is a one-element list when params.merchantId is set and null
                // otherwise; language and currency come from the app.
                Response<ExploreResult> response = LocaleUtils.getApi().explore(params.offset, params.limit, params.styleIds, null, params.countryCodes,
                        params.grapeIds, null, null, params.merchantId == null ? null : Collections.singletonList(params.merchantId), null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, CoreApplication.getLanguageCode(),
                        null, null, null, null, null, null, null, null, false, null, null, null, false, null, CoreApplication.getCurrencyCode()).execute();
                if (response.isSuccessful() && response.body() != null) {
                    vintages = SearchResultMapper.mapResults(WineResultsUtil.toResults(response.body(), false).items);
                }
            } catch (IOException e) {
                // Null marks an IOException, which skips the no-results branch and is passed on
                // inside GrapeStyleLookupEvent.
                vintages = null;
            }
            if (vintages != null && vintages.isEmpty()) {
                EventBus.getDefault().post(new SearchNoResultsEvent(params.sourceClass));
            } else {
                EventBus.getDefault().post(new GrapeStyleLookupEvent(params.sourceClass, vintages, params.styleIds, params.countryCodes, params.grapeIds));
            }
        });
    }
}
