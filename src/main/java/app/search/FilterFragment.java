package app.search;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import analytics.Analytics;

/** The search filters: its loader takes the items loaded, and the search list is told of changes. */
public class FilterFragment extends Fragment {
    /** Takes the loaded filter items. */
    public interface Loader {
        void apply(ArrayList items, Object selection);
    }

    public Loader loader;
    public SearchResultsAdapter2.SearchResultsListener listener;
    public final FilterSection filterSection = new FilterSection();

    /** The filter rows (wine types, grapes, styles, countries, regions); takes them when loaded. */
    public static final class FilterSection implements Loader {
        public final ArrayList<Object> items = new ArrayList<>();

        @Override
        public void apply(ArrayList items, Object selection) {
            this.items.clear();
            this.items.addAll(items);
        }
    }

    /** A filter row. */
    public static class FilterItemHolder extends RecyclerView.ViewHolder {
        public FilterItemHolder(View itemView) {
            super(itemView);
        }
    }

    /** Tracks that the filter at the position, of the type, was picked. */
    public void trackFilterSelected(int position, String type) {
        Analytics.getInstance().track(Analytics.AnalyticsEvent.FULL_FILTERS_LIST_BUTTON_FILTER_VALUE, "Filter", type, "Position", position);
    }
}
