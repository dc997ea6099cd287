package app.search;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/** The search filters: its loader takes the items loaded, and the search list is told of changes. */
public class FilterFragment extends Fragment {
    /** Takes the loaded filter items. */
    public interface Loader {
        void apply(ArrayList items, Object selection);
    }

    public Loader loader;
    public SearchResultsAdapter2.SearchResultsListener listener;
}
