package com.soltator.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltator.CoreApplication;
import com.soltator.databasemanager.models.Vintage;
import com.soltator.restmanager.jsonModels.PriceAvailabilityResponse;
import com.soltator.views.PagingScrollHelper;
import com.soltator.retrofit.SoltatorGoRestInterface;

import com.soltator.restmanager.models.Facets;

import adapters.ExploreHost;
import analytics.Analytics;
import app.search.SearchFilters;
import cards.VintageCardViewHolder;
import locale.LocaleUtils;
import reviews.ReviewEntry;
import soltator.web.app.R;

/**
 * Explore results for a query or filters (extras: merchant_id and the explorer's filters);
 * androidx.activity.b_2 9 refreshes the list after the price range changed.
 */
public class ExploreResultsActivity extends AppCompatActivity implements ExploreHost, PagingScrollHelper.Callbacks {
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
        resultsAdapter = new ResultsAdapter(searchFragment);
        searchFragment.onChanged = resultsAdapter::notifyDataSetChanged;
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(resultsAdapter);
        pagingHelper = new PagingScrollHelper(this, null);
        pagingHelper.setPageSize(50);
        list.addOnScrollListener(pagingHelper);
        setContentView(list);
        new Thread(new app.callbacks2.ExploreResultsRunnable(this, 0)).start();
    }

    /** Pages on as the list is scrolled: ExploreResultsRunnable 0 loads the page (of 50). */
    @Override
    public void loadNextPage(long page) {
        new Thread(new app.callbacks2.ExploreResultsRunnable(this, page)).start();
    }

    /**
     * The results' rows under a header with the sort button (app.callbacks2.DispatchingClickListener 16): each vintage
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
                return holder;
            }
            return new VintageCardViewHolder(inflater.inflate(R.layout.explore_result_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            if (!(viewHolder instanceof VintageCardViewHolder)) {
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

    /** Shows the results for the current query. */
    public void showResults() {
        setTitle(searchQuery);
    }
}
