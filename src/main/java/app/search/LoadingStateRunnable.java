package app.search;

import java.util.ArrayList;

import app.profile.SearchAllSoltatorFragment;

/**
 * Applies the loaded items, syncs the prefs row with the adapter's selection state, then schedules
 * the next page load.
 */
public final class LoadingStateRunnable implements Runnable {
    public final FilterFragment owner;
    public final ArrayList items;
    public final boolean flag;

    @Override
    public final void run() {
        FilterFragment filterFragment = this.owner;
        ArrayList arrayList = this.items;
        boolean z = this.flag;
        // The loader gets the items even when no listener is attached.
        filterFragment.loader.apply(arrayList, null);
        SearchResultsAdapter2.SearchResultsListener searchResultsListener = filterFragment.listener;
        if (searchResultsListener != null) {
            SearchAllSoltatorFragment searchAllSoltatorFragment = (SearchAllSoltatorFragment) searchResultsListener;
            // Without a recycler view nothing runs beyond loader.apply.
            if (searchAllSoltatorFragment.recyclerView != null) {
                SearchResultsAdapter2 searchResultsAdapter2 = searchAllSoltatorFragment.adapter;
                if (searchResultsAdapter2 != null && searchResultsAdapter2.prefsProvider != null) {
                    PrefsProvider prefsProvider2 = searchResultsAdapter2.prefsProvider;
                    boolean z2 = searchResultsAdapter2.selection.enabled;
                    // The flag is stored even when the enabled state does not change.
                    prefsProvider2.flag = z;
                    boolean z3 = prefsProvider2.enabled;
                    prefsProvider2.enabled = z2;
                    // Insert or remove the row only when the enabled state actually changes.
                    if (z3 != z2) {
                        if (z2) {
                            prefsProvider2.show(0);
                        }
                        else {
                            prefsProvider2.hide(0);
                        }
                    }
                    // An enabled row is refreshed every time, including right after being shown.
                    if (prefsProvider2.enabled) {
                        prefsProvider2.refresh(0);
                    }
                }
                // The page load runs 200 ms later, even when the adapter or its prefs provider is
                // missing.
                searchAllSoltatorFragment.recyclerView.postDelayed(searchAllSoltatorFragment.pageLoadTask, 200L);
            }
        }
    }

    public LoadingStateRunnable(FilterFragment filterFragment, ArrayList arrayList, boolean z) {
        this.owner = filterFragment;
        this.items = arrayList;
        this.flag = z;
    }
}
