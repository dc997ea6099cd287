/*
 * Runs a deferred step after filter loading. It hands the item list to the owner's loader, then,
 * if the owner has a results listener, updates that fragment's adapter and schedules its page
 * load. The adapter's preferences row takes the flag given here and the enabled state of the
 * adapter's selection, and is refreshed whenever it ends up enabled.
 */
package app.search;

import java.util.ArrayList;

import app.profile.SearchAllSoltatorFragment;

public final class LoadingStateRunnable implements Runnable {
    public final FilterFragment owner;
    public final ArrayList items;
    public final boolean flag;

    @Override
    public final void run() {
        FilterFragment filterFragment = this.owner;
        boolean flag = this.flag;
        filterFragment.loader.apply(this.items, null);
        SearchResultsAdapter2.SearchResultsListener searchResultsListener = filterFragment.listener;
        if (searchResultsListener != null) {
            // The listener must be a SearchAllSoltatorFragment; any other type throws
            // ClassCastException.
            SearchAllSoltatorFragment searchAllSoltatorFragment = (SearchAllSoltatorFragment) searchResultsListener;
            if (searchAllSoltatorFragment.recyclerView != null) {
                SearchResultsAdapter2 searchResultsAdapter2 = searchAllSoltatorFragment.adapter;
                if (searchResultsAdapter2 != null && searchResultsAdapter2.prefsProvider != null) {
                    PrefsProvider prefsProvider = searchResultsAdapter2.prefsProvider;
                    boolean enabled = searchResultsAdapter2.selection.enabled;
                    prefsProvider.flag = flag;
                    boolean wasEnabled = prefsProvider.enabled;
                    prefsProvider.enabled = enabled;
                    // Insert or remove the row only when the enabled state actually changes.
                    if (wasEnabled != enabled) {
                        if (enabled) {
                            prefsProvider.show(0);
                        }
                        else {
                            prefsProvider.hide(0);
                        }
                    }
                    // The refresh runs on every pass while enabled, including right after show.
                    if (prefsProvider.enabled) {
                        prefsProvider.refresh(0);
                    }
                }
                // Posted whenever the fragment's recycler view exists, even when the adapter or
                // its preferences provider is null. It runs 200 ms later on the view's thread.
                searchAllSoltatorFragment.recyclerView.postDelayed(searchAllSoltatorFragment.pageLoadTask, 200L);
            }
        }
    }

    public LoadingStateRunnable(FilterFragment filterFragment, ArrayList items, boolean flag) {
        this.owner = filterFragment;
        this.items = items;
        this.flag = flag;
    }
}
