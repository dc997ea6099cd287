package app.hilt.fragment;

import androidx.fragment.app.Fragment;

import com.soltator.views.SoltatorSwipeRefreshLayout;

import search.SearchResultsAdapter;

/** A market list that can be pulled to refresh; taste signals change its rows (DispatchTask 11). */
public abstract class RefreshableFragment extends Fragment {
    public static int CLASS_INIT;
    public SearchResultsAdapter adapter;
    /** The pull-to-refresh container (both names are the one view). */
    public SoltatorSwipeRefreshLayout refreshView;
    public SoltatorSwipeRefreshLayout swipeContainer;

    /** Loads the list again. */
    public abstract void refresh();
}
