/*
 * Search list built from sections laid end to end: suggestion band, selected filter row, grouped
 * suggestions, result rows, lookup rows and loading row. The list position, view type and binding
 * are all worked out by walking the sections in that order and subtracting each one's count.
 * Sections report changes inside themselves, and these are turned into list positions through
 * start. Changing the presentation type rebuilds the row sections.
 */
package app.search;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import adapters.ProfileAdapterConfig;
import adapters.ProfileBaseAdapter;
import analytics.Analytics;
import app.categories.SearchCategory;

/**
 * The search results list, in sections: the suggestion band, the selected filter row, the grouped
 * suggestions (wines, styles, grapes, countries, regions), the result rows in the chosen
 * presentation, the rows of a lookup, and a loading row while a page loads.
 */
public class SearchResultsAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ProfileAdapterConfig, SuggestionState.Notifier {
    /** How results are shown; the order matters to the search screen's filter icon. */
    public enum PresentationType {
        BASIC,
        FULL,
        COMPACT
    }

    /** What the search screen does for the list. */
    public interface SearchResultsListener {
        void showPriceFilter();

        void onActivityCreatedPlaceholderGuard();
    }

    /** The loading row under the results (the loading state's one row). */
    public final class Footer {
        public void setVisible(boolean visible) {
            loadingState.setLoading(visible);
        }
    }

    /**
     * Passed to the result row section. That section is built from this same list, so adding here
     * reaches it.
     */
    public final List<Object> items = new ArrayList<>();
    public final List<Object> groups = new ArrayList<>();
    /**
     * Passed to the lookup row section. It is sorted in place by refreshResults.
     */
    public final List<Object> results = new ArrayList<>();
    public final Footer footer = new Footer();
    public PresentationType mode = PresentationType.BASIC;
    public String query;
    public AppCompatActivity activity;
    public boolean merchantMode;
    public Long merchantId;
    public SearchResultsListener listener;
    public SearchCategory category;
    public Analytics analytics;
    public Comparator sortOrder;
    public FilterSelection selection;
    public SuggestionState suggestionState;
    public PrefsProvider prefsProvider;
    public ExploreLoadingAdapter loadingState;
    /**
     * Its order sets both the list positions and the view types, since a row's view type is its
     * section's index.
     */
    final List<ProfileBaseAdapter> sections = new ArrayList<>();
    SearchResultsBaseAdapter rows;
    SearchResultsBaseAdapter lookupRows;
    /**
     * One text row per grouped suggestion, showing String.valueOf of the item.
     */
    final ProfileBaseAdapter<RecyclerView.ViewHolder> groupRows = new ProfileBaseAdapter<RecyclerView.ViewHolder>(this) {
        @Override
        public int getCount() {
            return groups.size();
        }

        @Override
        public RecyclerView.ViewHolder createHolder(ViewGroup parent) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void bindHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(String.valueOf(groups.get(position)));
        }
    };

    /**
     * The initial results are copied into items, and null is treated as empty. applyMode then
     * builds the sections without notifying, since no view is attached yet.
     */
    public SearchResultsAdapter2(AppCompatActivity activity, List results, String query, PresentationType mode, boolean merchantMode,
            SearchResultsListener listener, SearchCategory category, Analytics analytics) {
        this.activity = activity;
        this.query = query;
        this.mode = mode;
        this.merchantMode = merchantMode;
        this.listener = listener;
        this.category = category;
        this.analytics = analytics;
        if (results != null) {
            items.addAll(results);
        }
        suggestionState = new SuggestionState(this, this);
        prefsProvider = new PrefsProvider(this);
        loadingState = new ExploreLoadingAdapter(this, activity);
        applyMode(mode, false);
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    /**
     * FULL uses the full row adapter, while BASIC and COMPACT use the basic one. Both row sections
     * are rebuilt and the section list is reset. Without an activity nothing is built, so a fresh
     * adapter reports zero rows.
     */
    public synchronized void setPresentationType(PresentationType type, boolean notify) {
        mode = type;
        if (activity != null) {
            List rowItems = items;
            rows = type == PresentationType.FULL ? new FullSearchResultsAdapter(this, activity, rowItems, query, merchantMode)
                    : new SearchResultsAdapter(this, activity, rowItems, query, merchantMode);
            List lookupItems = results;
            lookupRows = new SearchResultsAdapter(this, activity, lookupItems, query, merchantMode);
            sections.clear();
            sections.addAll(Arrays.asList(suggestionState, prefsProvider, groupRows, rows, lookupRows, loadingState));
        }
        if (notify) {
            notifyDataSetChanged();
        }
    }

    /** Shows the rows in the given presentation. */
    public synchronized void applyMode(PresentationType mode, boolean notify) {
        setPresentationType(mode, notify);
    }

    /** Replaces the grouped suggestions for the query. */
    public synchronized void update(boolean notify, String query, List<?> wines, List<?> styles, List<?> grapes, List<?> countries, List<?> regions) {
        this.query = query;
        groups.clear();
        for (List<?> group : Arrays.asList(wines, styles, grapes, countries, regions)) {
            if (group != null) {
                groups.addAll(group);
            }
        }
        if (notify) {
            notifyDataSetChanged();
        }
    }

    /** Orders the lookup rows (when an order is given). */
    public synchronized void refreshResults(Comparator order, boolean notify) {
        if (order != null) {
            results.sort(order);
        }
        if (notify) {
            notifyDataSetChanged();
        }
    }

    /**
     * Adds up the counts of the sections before the given one. For example, counts of 2, 1 and 3
     * put the fourth section's first row at 5. It returns -1 if the section is not in the list.
     */
    private int start(ProfileBaseAdapter<?> section) {
        int position = 0;
        for (ProfileBaseAdapter s : sections) {
            if (s == section) {
                return position;
            }
            position += s.getCount();
        }
        return -1;
    }

    /**
     * A change from an unknown section is dropped rather than sent to a wrong position.
     */
    @Override
    public void onRowsInserted(ProfileBaseAdapter<?> section, int position, int count) {
        int start = start(section);
        if (start >= 0) {
            notifyItemRangeInserted(start + position, count);
        }
    }

    @Override
    public void onRowsRemoved(ProfileBaseAdapter<?> section, int position, int count) {
        int start = start(section);
        if (start >= 0) {
            notifyItemRangeRemoved(start + position, count);
        }
    }

    @Override
    public void onRowsChanged(ProfileBaseAdapter<?> section, int position, int count) {
        int start = start(section);
        if (start >= 0) {
            notifyItemRangeChanged(start + position, count);
        }
    }

    /**
     * Collapsing can change rows in later sections, so the whole list is redrawn.
     */
    @Override
    public void onCollapsed(SuggestionState state, int count) {
        notifyDataSetChanged();
    }

    /**
     * Only the band's first count rows are marked changed. No rows are marked inserted.
     */
    @Override
    public void onExpanded(SuggestionState state, int count) {
        onRowsChanged(state, 0, count);
    }

    /**
     * Returns the section index. With counts 2, 1 and 3, position 4 goes past 2 and then 1,
     * leaving 1 < 3, so it returns 2.
     */
    @Override
    public int getItemViewType(int position) {
        for (int i = 0; i < sections.size(); i++) {
            int count = sections.get(i).getCount();
            if (position < count) {
                return i;
            }
            position -= count;
        }
        return -1;
    }

    /**
     * The view type from getItemViewType picks the section that creates the holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return sections.get(viewType).createHolder(parent);
    }

    /**
     * Passes the position within the section, not within the whole list, so sections index their
     * own data from 0.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        for (ProfileBaseAdapter section : sections) {
            int count = section.getCount();
            if (position < count) {
                section.bindHolder(holder, position);
                return;
            }
            position -= count;
        }
    }

    /**
     * Counts are read fresh each time, so any change in a section's size shows at the next layout.
     */
    @Override
    public int getItemCount() {
        int count = 0;
        for (ProfileBaseAdapter section : sections) {
            count += section.getCount();
        }
        return count;
    }
}
