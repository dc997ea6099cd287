package app.hilt.fragment;

import androidx.fragment.app.Fragment;

import com.soltator.views.SoltatorSwipeRefreshLayout;

import feed.SearchResultsAdapter;

/** A list screen that the user refreshes by pulling it down. */
public abstract class RefreshableFragment extends Fragment {
    public static final int CLASS_INIT = 0;
    public SearchResultsAdapter adapter;
    /** The pull-to-refresh container (both names are the one view). */
    public SoltatorSwipeRefreshLayout refreshView;
    public SoltatorSwipeRefreshLayout swipeContainer;

    /** Loads the list again. */
    public abstract void refresh();
}
