/*
 * Builds, in code, a view pager of rank lists with a progress bar over it, and has RankViewModel
 * load the friends' rankings. The results and the load state reach this screen through the two
 * observers. The pager adapter keeps titles and row adapters in parallel lists, and tapping a row
 * whose item is loadMoreItem asks the view model for more. Loading starts only on a fresh start,
 * because the view model outlives recreation and keeps what it already loaded.
 */
package com.soltator.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;


import java.util.ArrayList;
import java.util.List;

import app.observers.DispatchingObserver;
import ranks.RankAdapter;

/**
 * A user's (extra "arg_user_id") ranking among friends: pages of ranks (DispatchingObserver 14) under a tab named by the
 * ranking's description; the last row loads more.
 */
public class RankActivity extends BaseActivity {
    /** Shown while the ranking loads (androidx.lifecycle.p_2 13 hides it). */
    public ContentLoadingProgressBar loadingIndicator;
    public final List<Object> rankings = new ArrayList<>();
    /**
     * A marker compared by identity: only the row whose item is this exact object acts as the
     * load-more row.
     */
    public final Object loadMoreItem = new Object();
    public final RankPagerAdapter pagerAdapter = new RankPagerAdapter();
    public com.soltator.viewModels.RankViewModel rankViewModel;
    public String description;
    /**
     * Reads 0 when the arg_user_id extra is missing.
     */
    public long userId;

    /** One page per ranking (by its uppercased description), each a list of its rows. */
    public final class RankPagerAdapter extends PagerAdapter {
        /**
         * titles and adapters stay index-aligned because addAdapter appends to both, so titles[i]
         * names adapters[i].
         */
        final List<String> titles = new ArrayList<>();
        final List<RankAdapter> adapters = new ArrayList<>();

        public RankAdapter getAdapter(String title) {
            // Finds the first page with exactly this title. An unknown title gives null, and the
            // caller then has to add a new page.
            int index = titles.indexOf(title);
            return index < 0 ? null : adapters.get(index);
        }

        public void addAdapter(String title, RankAdapter adapter) {
            titles.add(title);
            adapters.add(adapter);
        }

        @Override
        public int getCount() {
            return adapters.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Builds a fresh ListView each time a page is instantiated. destroyItem removes it,
            // and isViewFromObject matches it by identity because the list itself is the page key.
            ListView list = new ListView(container.getContext());
            RankAdapter adapter = adapters.get(position);
            list.setAdapter(adapter);
            list.setOnItemClickListener((parent, view, row, id) -> {
                // Uses == rather than equals, so only the shared marker triggers a load; tapping
                // an ordinary row does nothing here.
                if (adapter.getItem(row) == loadMoreItem) {
                    rankViewModel.loadFriendsRankings();
                }
            });
            container.addView(list);
            return list;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged rebuild every page, so changed adapters or
            // titles appear instead of stale lists being kept.
            return POSITION_NONE;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = getIntent().getLongExtra("arg_user_id", 0L);
        FrameLayout root = new FrameLayout(this);
        ViewPager pager = new ViewPager(this);
        // A generated id gives the pager an id, which Android needs before it will save and
        // restore the pager's state.
        pager.setId(View.generateViewId());
        pager.setAdapter(pagerAdapter);
        loadingIndicator = new ContentLoadingProgressBar(this);
        root.addView(pager);
        root.addView(loadingIndicator);
        setContentView(root);
        rankViewModel = new ViewModelProvider(this).get(com.soltator.viewModels.RankViewModel.class);
        rankViewModel.friendsRanks.observe(this, new DispatchingObserver(this, 14));
        rankViewModel.friendsState.observe(this, new androidx.lifecycle.p_2(this, 13));
        if (savedInstanceState == null) {
            rankViewModel.loadFriendsRankings();
        }
    }
}
