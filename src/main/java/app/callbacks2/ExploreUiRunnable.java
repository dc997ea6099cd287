/*
 * Merges one page of explore results into the search fragment on the UI thread. Page 0 clears the
 * fragment's vintages first, so a new search replaces the old rows; any other page appends. The
 * page's prices are copied into the fragment's id-keyed price array, which is created on first
 * use. The fragment and, if present, the results adapter are then redrawn, and the paging helper
 * gets the page's row count.
 */
package app.callbacks2;

import androidx.collection.LongSparseArray;

import com.soltator.activities.ExploreResultsActivity;
import com.soltator.databasemanager.models.Vintage;
import com.soltator.restmanager.jsonModels.MarketBackend;
import com.soltator.restmanager.jsonModels.PriceAvailabilityResponse;

import java.util.List;
import java.util.Map;

import prices.PriceMap;
import search.ExploreSearchFragment;

/** Shows one loaded page of explore results (ExploreResultsRunnable 0) on the UI thread: page 0 replaces the rows, a later page adds to them. */
public final class ExploreUiRunnable implements Runnable {
    public final ExploreResultsActivity activity;
    public final MarketBackend market;
    public final Map keywords;
    public final List<Vintage> vintages;
    public final PriceMap<PriceAvailabilityResponse.Price> prices;
    public final long page;

    public ExploreUiRunnable(ExploreResultsActivity activity, MarketBackend market, Map keywords, List<Vintage> vintages,
            PriceMap<PriceAvailabilityResponse.Price> prices, long page) {
        this.activity = activity;
        this.market = market;
        this.keywords = keywords;
        this.vintages = vintages;
        this.prices = prices;
        this.page = page;
    }

    @Override
    public void run() {
        ExploreSearchFragment fragment = activity.searchFragment;
        if (page == 0) {
            fragment.vintages.clear();
        }
        fragment.vintages.addAll(vintages);
        // A null price map leaves earlier prices as they were; an entry whose vintage id is
        // already present overwrites the older price.
        if (prices != null) {
            if (fragment.prices == null) {
                fragment.prices = new LongSparseArray<>();
            }
            for (Map.Entry<Long, PriceAvailabilityResponse.Price> entry : prices.entrySet()) {
                fragment.prices.put(entry.getKey(), entry.getValue());
            }
        }
        fragment.notifyDataSetChanged();
        // The results adapter may not exist yet; it is then skipped.
        if (activity.resultsAdapter != null) {
            activity.resultsAdapter.notifyDataSetChanged();
        }
        // This passes the count for this page only, not the list's total: after pages of 20 and 15
        // rows, this call gets 15.
        activity.pagingHelper.setAdded(vintages.size());
    }
}
