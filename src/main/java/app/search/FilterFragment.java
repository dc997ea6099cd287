/*
 * Horizontal list of filter values (wine types, grapes, styles, countries, regions). Loaded items
 * reach the fragment through the loader, which copies them into filterSection and refreshes the
 * adapter if the view exists. Each row shows a name worked out from the item's class, and tapping
 * it goes to a ClickDispatcher of kind 23 holding the row and this fragment. trackFilterSelected
 * records which value was picked and at what position.
 */
package app.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltator.databasemanager.models.Country;
import com.soltator.databasemanager.models.Grape;
import com.soltator.databasemanager.models.Region;
import com.soltator.databasemanager.models.WineStyle;
import com.soltator.databasemanager.models.WineType;

import java.util.ArrayList;

import analytics.Analytics;
import app.callbacks2.ClickDispatcher;
import labels.TypeLabels;

/**
 * The search filters: a row per filter value (wine types, grapes, styles, countries, regions) that the loader takes when
 * loaded (LoadingStateRunnable); a tapped row opens the wines it narrows to (app.callbacks2.ClickDispatcher 23).
 */
public class FilterFragment extends Fragment {
    /** Takes the loaded filter items. */
    public interface Loader {
        void apply(ArrayList items, Object selection);
    }

    /**
     * Set in the constructor, so it can take items before onCreateView runs.
     */
    public Loader loader;
    public SearchResultsAdapter2.SearchResultsListener listener;
    /**
     * The adapter reads its rows from here, so the row data outlives any one view.
     */
    public final FilterSection filterSection = new FilterSection();
    public RecyclerView recyclerView;

    /** The filter rows (wine types, grapes, styles, countries, regions); takes them when loaded. */
    public static final class FilterSection implements Loader {
        public final ArrayList<Object> items = new ArrayList<>();

        /**
         * The whole list is replaced each time. The selection argument is ignored here.
         */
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

    /**
     * Until onCreateView sets recyclerView, only the items are stored. The adapter shows them when
     * it first counts its rows.
     */
    public FilterFragment() {
        loader = (items, selection) -> {
            filterSection.apply(items, selection);
            if (recyclerView != null) {
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built in code rather than from a layout, and it scrolls sideways.
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new RecyclerView.Adapter<FilterItemHolder>() {
            @Override
            public FilterItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                // Padding is in raw pixels, so it looks smaller on denser screens.
                row.setPadding(24, 16, 24, 16);
                return new FilterItemHolder(row);
            }

            @Override
            public void onBindViewHolder(FilterItemHolder holder, int position) {
                ((TextView) holder.itemView).setText(name(filterSection.items.get(position)));
                // A new dispatcher is set on every bind, so a recycled row always points at its
                // current holder.
                holder.itemView.setOnClickListener(new ClickDispatcher(23, holder, FilterFragment.this));
            }

            @Override
            public int getItemCount() {
                return filterSection.items.size();
            }
        });
        return recyclerView;
    }

    /**
     * Wine types get a localized label looked up by their numeric id. Any item that is not a
     * WineType, Grape, WineStyle or Country is cast to Region.
     */
    String name(Object item) {
        if (item instanceof WineType) {
            return TypeLabels.labelFor(((WineType) item).getId().intValue(), requireContext());
        } else if (item instanceof Grape) {
            return ((Grape) item).getName();
        } else if (item instanceof WineStyle) {
            return ((WineStyle) item).getName();
        } else if (item instanceof Country) {
            return ((Country) item).getName();
        }
        return ((Region) item).getName();
    }

    /** Tracks that the filter at the position, of the type, was picked. */
    public void trackFilterSelected(int position, String type) {
        Analytics.getInstance().track(Analytics.AnalyticsEvent.FULL_FILTERS_LIST_BUTTON_FILTER_VALUE, "Filter", type, "Position", position);
    }
}
