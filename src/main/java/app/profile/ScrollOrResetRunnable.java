/*
 * Does one of two jobs on a search fragment, chosen by mode. Mode 0 smooth-scrolls its list back
 * to the top, and any other value switches off the adapter's loading state.
 */
package app.profile;

import app.search.SearchResultsAdapter2;

public final class ScrollOrResetRunnable implements Runnable {
    public final int mode;
    public final SearchAllSoltatorFragment fragment;

    public ScrollOrResetRunnable(SearchAllSoltatorFragment searchAllSoltatorFragment, int i) {
        this.mode = i;
        this.fragment = searchAllSoltatorFragment;
    }

    @Override
    public final void run() {
        int i = this.mode;
        SearchAllSoltatorFragment searchAllSoltatorFragment = this.fragment;
        if (i != 0) {
            SearchResultsAdapter2 searchResultsAdapter2 = searchAllSoltatorFragment.adapter;
            // Locks the adapter's monitor, as the code that changes its results and loading state
            // does elsewhere.
            synchronized (searchResultsAdapter2) {
                searchResultsAdapter2.loadingState.setLoading(false);
            }
        } else if (searchAllSoltatorFragment.recyclerView != null) {
            searchAllSoltatorFragment.recyclerView.smoothScrollToPosition(0);
        }
    }
}
