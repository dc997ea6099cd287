/*
 * Sets up a search screen with a single SearchAllSoltatorFragment page, configured for basic
 * search suggestions. The activity serves as that page's SearchHost: it hands out the search view,
 * the three filter icons, the progress view and the toolbar anchor, shows or hides them on
 * request, and logs analytics. Every change to the search input runs TaskRunnable 13 with the full
 * text. When the page reports that it is ready, the intent's initial query goes into the box.
 */
package com.soltator.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.lapism.searchview.SearchView;
import com.soltator.databasemanager.models.Merchant;

import java.util.ArrayList;
import java.util.List;

import analytics.Analytics;
import app.categories.SearchCategory;
import app.profile.SearchAllSoltatorFragment;
import app.tasks.TaskRunnable;
import pager.PagingViewPager;
import pager.SearchPagerAdapter;
import soltator.web.app.R;

/** Search with tabs: the typed query goes to the shown tab (TaskRunnable 13); the one tab searches all wines (basic search). */
public class SearchWineActivity extends AppCompatActivity implements SearchAllSoltatorFragment.SearchHost {
    public PagingViewPager viewPager;
    public SearchView searchView;
    /**
     * Set to the search view in onCreate and handed out by getToolbarView.
     */
    public View anchorView;
    public SearchPagerAdapter pagerAdapter;
    /** The rows whose horizontal list is scrolled open; opening one closes the others. */
    public final List<View> expandedRows = new ArrayList<>();
    public View progressView;
    public ImageView primaryIcon;
    public ImageView secondaryIcon;
    public ImageView tertiaryIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_wine);
        viewPager = findViewById(R.id.view_pager);
        searchView = findViewById(R.id.search_view);
        progressView = findViewById(R.id.search_progress);
        primaryIcon = findViewById(R.id.icon_primary);
        secondaryIcon = findViewById(R.id.icon_secondary);
        tertiaryIcon = findViewById(R.id.icon_tertiary);
        anchorView = searchView;
        pagerAdapter = new SearchPagerAdapter(getSupportFragmentManager());
        SearchAllSoltatorFragment page = new SearchAllSoltatorFragment();
        Bundle arguments = new Bundle();
        // The page reads this category from its arguments, so it is set before the page goes into
        // the adapter.
        arguments.putSerializable("keyConfigSearchCategory", SearchCategory.SEARCH_SUGGESTIONS_BASIC);
        page.setArguments(arguments);
        pagerAdapter.addPage(page);
        viewPager.setAdapter(pagerAdapter);
        searchView.input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, deletions included, with the whole current text; typing
                // "abc" runs it three times, with "a", "ab" and "abc".
                new TaskRunnable(13, SearchWineActivity.this, s.toString()).run();
            }
        });
    }

    /** The page is there: the query the screen was opened with (extra Initial_query) is searched. */
    @Override
    public void onSearchReady() {
        String initialQuery = getIntent().getStringExtra("Initial_query");
        // Fills only an empty box, so text already in the search view is not overwritten.
        if (initialQuery != null && searchView.input.length() == 0) {
            searchView.setQuery(initialQuery);
        }
    }

    @Override
    public void setFilterVisible(ImageView icon, boolean visible) {
        // Uses GONE rather than INVISIBLE, so a hidden icon gives up its space.
        icon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public SearchView getSearchView() {
        return searchView;
    }

    @Override
    public ImageView getPrimaryIcon() {
        return primaryIcon;
    }

    @Override
    public ImageView getSecondaryIcon() {
        return secondaryIcon;
    }

    @Override
    public ImageView getTertiaryIcon() {
        return tertiaryIcon;
    }

    @Override
    public View getToolbarView() {
        return anchorView;
    }

    @Override
    public void trackEvent(String key, String value) {
        // Every pair is logged under the same SEARCH_BUTTON_SEARCH event, with the key and value
        // as given.
        Analytics.getInstance().track(Analytics.AnalyticsEvent.SEARCH_BUTTON_SEARCH, key, value);
    }

    @Override
    public void hideLoading() {
        // Only hides the progress view; showContent also makes the pager visible.
        progressView.setVisibility(View.GONE);
    }

    @Override
    public void showContent() {
        progressView.setVisibility(View.GONE);
        viewPager.setVisibility(View.VISIBLE);
    }

    @Override
    public View getProgressView() {
        return progressView;
    }

    @Override
    public void logSearchQuery(Integer resultCount, Integer queryLength) {
        // Both counts go under the same event as named parameters; as Integer objects they are
        // passed on as they are.
        Analytics.getInstance().track(Analytics.AnalyticsEvent.SEARCH_BUTTON_SEARCH, "Number of results", resultCount, "Query length", queryLength);
    }

    /** The search covers every merchant's wines. */
    @Override
    public Merchant getMerchant() {
        return null;
    }
}
