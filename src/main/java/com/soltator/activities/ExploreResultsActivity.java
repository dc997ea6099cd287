package com.soltator.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltator.CoreApplication;
import com.soltator.databasemanager.models.Vintage;
import com.soltator.restmanager.jsonModels.PriceAvailabilityResponse;
import com.soltator.views.PagingScrollHelper;
import com.soltator.retrofit.SoltatorGoRestInterface;

import com.soltator.restmanager.models.Facets;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import adapters.ExploreHost;
import analytics.Analytics;
import app.search.FilterSelection;
import app.search.SearchFilters;
import com.soltator.databasemanager.othermodels.WineType;
import filters.FilterAdapter;
import filtertypes.FilterKind;
import labels.TypeLabels;
import settings.AppSettings;
import cards.VintageCardViewHolder;
import database.AppHolder;
import locale.LocaleUtils;
import reviews.ReviewEntry;
import soltator.web.app.R;

/**
 * Explore results for a query or filters (extras: merchant_id and the explorer's filters);
 * androidx.activity.b_2 9 refreshes the list after the price range changed.
 */
public class ExploreResultsActivity extends AppCompatActivity implements ExploreHost, PagingScrollHelper.Callbacks, FilterAdapter.Listener {
    public String searchQuery;
    public RecyclerView.Adapter<?> resultsAdapter;
    public final SharedPreferences prefs = CoreApplication.instance.getPreferences();
    public final SoltatorGoRestInterface apiService = LocaleUtils.getApi();
    public final Analytics analytics = Analytics.instance();
    /** A merchant's results (extra merchant_id): a single price bound is kept as given. */
    public boolean merchantMode;
    /** The vintage or country the results are narrowed to, when one is given. */
    public Long vintageId;
    public Long countryId;
    public boolean showTasteKeywords;
    public boolean showFlavorTags;
    /** The last search (app.callbacks2.ExploreResultsRunnable 0): its filters, how many wines matched and the facets. */
    public SearchFilters searchFilters;
    public int resultCount;
    public Facets facets;
    /** The search state shown with the results (price bounds, sort, filters, rows). */
    public search.ExploreSearchFragment searchFragment;
    public final ResultsView resultsView = new ResultsView();
    /** Asks for the next page once the list is scrolled near its end; told of each page loaded. */
    public PagingScrollHelper pagingHelper;
    /** The loads of the results (the first page, the filters given up, the next pages, the words typed), one after another (one thread for every results screen): the last one started reads the words now in the box and shows last. */
    static final java.util.concurrent.Executor searches = java.util.concurrent.Executors.newSingleThreadExecutor();

    /** The number of matches of the last search; set from the search thread. */
    public static final class ResultsView {
        public volatile int count;

        public void setDto(int count) {
            this.count = count;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        merchantMode = getIntent().hasExtra("merchant_id");
        searchFragment = new search.ExploreSearchFragment();
        searchFragment.host = this;
        searchFragment.activity = this;
        searchFragment.merchantId = (Long) getIntent().getSerializableExtra("merchant_id");
        searchFragment.showHeader = true;
        getSupportFragmentManager().beginTransaction().add(searchFragment, "explore_search").commitNow();
        List<FilterSelection> filters = new ArrayList<>();
        for (Map.Entry<FilterKind, String> filter : FILTER_EXTRAS.entrySet()) {
            List<?> values = (List<?>) getIntent().getSerializableExtra(filter.getValue());
            for (Object value : values == null ? Collections.emptyList() : values) {
                FilterSelection selection = new FilterSelection(filter.getKey(), filterName(filter.getKey(), value), true);
                selection.selected = true;
                filters.add(selection);
            }
        }
        searchFragment.filterAdapter = new FilterAdapter(filters, this);
        resultsAdapter = new ResultsAdapter(searchFragment);
        searchFragment.onChanged = resultsAdapter::notifyDataSetChanged;
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(resultsAdapter);
        pagingHelper = new PagingScrollHelper(this, null);
        pagingHelper.setPageSize(50);
        list.addOnScrollListener(pagingHelper);
        setContentView(list);
        searches.execute(new app.callbacks2.ExploreResultsRunnable(this, 0));
    }

    /** The filters given (each kind's extra) that the results show as chips. */
    static final Map<FilterKind, String> FILTER_EXTRAS = new LinkedHashMap<>();

    static {
        FILTER_EXTRAS.put(FilterKind.WINE_TYPE, "types");
        FILTER_EXTRAS.put(FilterKind.COUNTRY, "countries");
        FILTER_EXTRAS.put(FilterKind.STYLE, "styles");
        FILTER_EXTRAS.put(FilterKind.GRAPE, "grapes");
        FILTER_EXTRAS.put(FilterKind.REGION, "regions");
    }

    String filterName(FilterKind kind, Object value) {
        switch (kind) {
            case WINE_TYPE:
                return TypeLabels.labelFor(((WineType) value).number(), this);
            case COUNTRY:
                return new Locale("", (String) value).getDisplayCountry(AppSettings.getInstance().getLocale());
            case STYLE:
                com.soltator.databasemanager.models.WineStyle style = AppHolder.getWineStyleDao().load((Long) value);
                return style != null ? style.getName() : String.valueOf(value);
            case GRAPE:
                com.soltator.databasemanager.models.Grape grape = AppHolder.getGrapeDao().load((Long) value);
                return grape != null ? grape.getName() : String.valueOf(value);
            default:
                com.soltator.databasemanager.models.Region region = AppHolder.getDaoSession().getRegionDao().load((Long) value);
                return region != null ? region.getName() : String.valueOf(value);
        }
    }

    /** A filter given up (the clear button unselects them all): the results are searched again without it. */
    @Override
    public void onFiltersChanged(List<FilterSelection> filters) {
        for (Map.Entry<FilterKind, String> filter : FILTER_EXTRAS.entrySet()) {
            if (filters.stream().noneMatch(f -> f.selected && f.filterType == filter.getKey())) {
                getIntent().removeExtra(filter.getValue());
            }
        }
        filters.removeIf(f -> !f.selected);
        pagingHelper.reset();
        searches.execute(new app.callbacks2.ExploreResultsRunnable(this, 0));
    }

    /** Pages on as the list is scrolled: ExploreResultsRunnable 0 loads the page (of 50). */
    @Override
    public void loadNextPage(long page) {
        searches.execute(new app.callbacks2.ExploreResultsRunnable(this, page));
    }

    /**
     * The results' rows under a header with the words searched (dispatch.TaggedDispatcher's explore query) and the sort button
     * (app.callbacks2.DispatchingClickListener 16): each vintage
     * found, with its price (a tap on it buys); a row opens the wine's page.
     */
    public static final class ResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final search.ExploreSearchFragment results;

        ResultsAdapter(search.ExploreSearchFragment results) {
            this.results = results;
        }

        @Override
        public int getItemCount() {
            return results.headerCount() + results.vintages.size();
        }

        @Override
        public int getItemViewType(int position) {
            return position < results.headerCount() ? 1 : 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == 1) {
                View header = inflater.inflate(R.layout.explore_results_header, parent, false);
                search.ExploreSearchFragment.HeaderViewHolder holder = new search.ExploreSearchFragment.HeaderViewHolder(header, header.findViewById(R.id.sort_button));
                holder.sortButton.setOnClickListener(new app.callbacks2.DispatchingClickListener(16, results, holder));
                ((RecyclerView) header.findViewById(R.id.filter_chips)).setAdapter(results.filterAdapter);
                header.findViewById(R.id.clear_filters).setOnClickListener(new app.clicks.DispatchingClickListener(results, 24));
                dispatch.TaggedDispatcher query = new dispatch.TaggedDispatcher(results, 3);
                ((TextView) header.findViewById(R.id.explore_query)).addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        query.onQueryTextChange(s.toString());
                    }
                });
                return holder;
            }
            return new VintageCardViewHolder(inflater.inflate(R.layout.explore_result_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            if (!(viewHolder instanceof VintageCardViewHolder)) {
                viewHolder.itemView.findViewById(R.id.clear_filters).setVisibility(results.filterAdapter.filters.isEmpty() ? View.GONE : View.VISIBLE);
                return;
            }
            VintageCardViewHolder holder = (VintageCardViewHolder) viewHolder;
            Vintage vintage = results.getVintageAt(position - results.headerCount());
            holder.name.setText(vintage.getName());
            PriceAvailabilityResponse.Price price = results.prices == null ? null : results.prices.get(vintage.getId());
            holder.price.setText(price == null ? null : androidx.activity.result.d_2.f(price.amount, price.currency));
            holder.price.setOnClickListener(new app.click2.ClickDispatcher(24, results, holder));
            holder.itemView.setOnClickListener(v -> results.openReview(vintage, new ReviewEntry(results.reviews.get(vintage.getId()))));
        }
    }

    /** Shows the results for the current query: the words typed are searched again with the filters given. */
    public void showResults() {
        setTitle(searchQuery);
        pagingHelper.reset();
        searches.execute(new app.callbacks2.ExploreResultsRunnable(this, 0));
    }
}
