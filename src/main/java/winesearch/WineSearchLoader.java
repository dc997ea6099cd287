/*
 * Sends text searches through a SearchResultsController. Each request is tagged with a
 * counter-based id, and only the newest id, query and page number are remembered. Answers come
 * back through onResults and onStopped. Both drop anything that arrives after cancel or while the
 * callback is finishing, and both clear the id, so each request is reported at most once.
 * onResults also requires the answer's id to match. The two static helpers turn vintages into list
 * rows. Shared fields are read and written under the loader's monitor, and the callback is always
 * called outside it.
 */
package winesearch;

import android.text.TextUtils;

import com.soltator.databasemanager.models.Vintage;
import com.soltator.jsonModels.WebSocketSearchRequest;
import com.soltator.jsonModels.WebSocketSearchRequestPayload;
import com.soltator.jsonModels.WebSocketSearchResponse;
import com.soltator.restmanager.jsonModels.PriceAvailabilityResponse;

import java.util.ArrayList;
import java.util.List;

import app.orders.ui.SearchResultsController;
import errors.SearchError;
import prices.PriceMap;
import searchlist.SearchListItem;

/**
 * The text search of wines: one page at a time through the search endpoint. Only the answer to the
 * latest request reaches the callback; cancel drops the one under way.
 */
public final class WineSearchLoader implements SearchResultsController.Listener {
    public static final int resultKind = 0;

    public interface SearchLoaderCallback {
        void onError(SearchError error);

        void onResults(long offset, String query, ArrayList payload);

        boolean isFinishing();
    }

    /** Makes sure a result's vintage is stored before it opens. */
    public interface VintageSelectionListener {
        void loadVintageDetails(SearchListItem.LoadListener listener, Long vintageId, boolean stateAware);
    }

    /** A wine found, as the search answers it. */
    public static final class SearchResultItem {
        public SearchWine wine;
    }

    public static final class SearchWine {
        public long id;
        public String name;
        public Integer type_id;
        public String region;
        public String country_code;
        public String image;
        public Float rating;
        public int ratings_count;
        public List<Vintage> vintages;
    }

    public final SearchLoaderCallback callback;
    /**
     * The controller gets the shared handler's post as its way of running work, and this loader as
     * the listener for answers and stops.
     */
    final SearchResultsController controller = new SearchResultsController(SearchResultsController.handler::post, this);
    /**
     * Only ever incremented, so one loader's ids run "1", "2", "3" and so on.
     */
    private long requestCount;
    /**
     * The id of the request still awaiting an answer, or null when none is; both answer paths
     * treat null as nothing to report.
     */
    private String requestId;
    private String query;
    private long offset;

    public WineSearchLoader(SearchLoaderCallback callback) {
        this.callback = callback;
    }

    /** Asks for page offset (of limit wines) of the query; false when the query is blank and nothing is asked. */
    public synchronized boolean loadPage(String query, int limit, long offset) {
        // A query of only spaces counts as blank. Nothing is sent, and any request already pending
        // stays pending.
        if (query == null || TextUtils.isEmpty(query.trim())) {
            return false;
        }
        WebSocketSearchRequest request = new WebSocketSearchRequest();
        // For example, the first call sends id "1". A second call before that answer sets
        // requestId to "2", so the late answer to "1" is dropped in onResults.
        request.id = requestId = String.valueOf(++requestCount);
        request.payload = new WebSocketSearchRequestPayload();
        request.payload.search = query.trim();
        request.payload.limit = limit;
        // offset is a page number: page 2 with limit 20 asks for results starting at 40.
        request.payload.offset = (int) (offset * limit);
        // The untrimmed query and the page number are kept so they can be handed back with the
        // answer.
        this.query = query;
        this.offset = offset;
        controller.send(request);
        return true;
    }

    public synchronized void cancel() {
        // The id is cleared first, so any answer that still arrives is ignored.
        requestId = null;
        controller.cancel();
    }

    @Override
    public void onResults(WebSocketSearchResponse response) {
        long page;
        String text;
        synchronized (this) {
            // A stale id, a cancelled search and a finishing screen all return here without
            // calling the callback.
            if (requestId == null || !requestId.equals(response.id) || callback.isFinishing()) {
                return;
            }
            // Clearing the id makes a duplicate answer, or a later stop, report nothing.
            requestId = null;
            // These are copied under the lock so the callback gets the query and page that belong
            // to this answer, even if loadPage runs again right after.
            page = offset;
            text = query;
        }
        // A null result list becomes an empty list; otherwise the callback gets a copy of the
        // results.
        callback.onResults(page, text, response.results == null ? new ArrayList<>() : new ArrayList<>(response.results));
    }

    @Override
    public void onStopped(Throwable error) {
        synchronized (this) {
            // Unlike onResults, there is no id comparison here: any stop while a request is
            // pending is reported as that request's error.
            if (requestId == null || callback.isFinishing()) {
                return;
            }
            requestId = null;
        }
        // With no throwable, the message falls back to "search failed".
        callback.onError(new SearchError(error != null ? error.getMessage() : "search failed", error));
    }

    /** The vintage whose year the query names, or null. */
    public static Vintage findVintage(String query, List<Vintage> vintages) {
        if (query == null || vintages == null) {
            return null;
        }
        for (Vintage vintage : vintages) {
            String year = vintage.getYear();
            // The first vintage in list order whose non-empty year appears anywhere in the query
            // wins. For example, the query "rioja 2015" picks a vintage whose year is "2015".
            if (!TextUtils.isEmpty(year) && query.contains(year)) {
                return vintage;
            }
        }
        return null;
    }

    /** Result rows of stored vintages, each with its price when the map has one. */
    public static List<SearchListItem> toListItems(List<Vintage> vintages, PriceMap<PriceAvailabilityResponse.Price> prices) {
        List<SearchListItem> items = new ArrayList<>();
        for (Vintage vintage : vintages) {
            // Null entries are skipped, so the list can be shorter than the input.
            if (vintage == null) {
                continue;
            }
            SearchListItem item = new SearchListItem();
            item.id = vintage.getId();
            item.name = vintage.getName();
            item.wine = vintage.getLocal_wine();
            // Without a map, every row's price is null.
            item.price = prices == null ? null : prices.get(vintage.getId());
            item.priceAvailability = vintage.getPriceAvailability();
            // The region name is set only when both the local wine and its region are present.
            if (item.wine != null && item.wine.getLocal_region() != null) {
                item.regionName = item.wine.getLocal_region().getName();
            }
            items.add(item);
        }
        return items;
    }
}
