package app.hilt.fragment;

import androidx.fragment.app.Fragment;

import search.SearchResultsAdapter;

/** A market list that can be pulled to refresh; taste signals change its rows (DispatchTask 11). */
public abstract class RefreshableFragment extends Fragment {
    public static int CLASS_INIT;
    public SearchResultsAdapter adapter;

    /** Loads the list again. */
    public abstract void refresh();
}
