package com.soltator.activities;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltator.CoreApplication;
import com.soltator.retrofit.SoltatorGoRestInterface;

import com.soltator.restmanager.models.Facets;

import adapters.ExploreHost;
import analytics.Analytics;
import app.search.SearchFilters;
import locale.LocaleUtils;

/**
 * Explore results for a query or filters (extras: merchant_id and the explorer's filters);
 * androidx.activity.b_2 9 refreshes the list after the price range changed.
 */
public class ExploreResultsActivity extends AppCompatActivity implements ExploreHost {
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
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(resultsAdapter);
        setContentView(list);
        new Thread(new app.callbacks2.ExploreResultsRunnable(this, 0)).start();
    }

    /** Shows the results for the current query. */
    public void showResults() {
        setTitle(searchQuery);
    }
}
