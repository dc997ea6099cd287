package app.search;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The search results list: grouped suggestions (wines, styles, grapes, countries, regions) above
 * the result rows, shown in the chosen presentation, with a loading footer while a page loads.
 */
public class SearchResultsAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** How results are shown; the order matters to the search screen's filter icon. */
    public enum PresentationType {
        BASIC,
        FULL,
        COMPACT
    }

    /** The loading row under the results. */
    public static final class Footer {
        public boolean visible;

        public void setVisible(boolean visible) {
            this.visible = visible;
        }
    }

    public final List<Object> items = new ArrayList<>();
    public final List<Object> groups = new ArrayList<>();
    public final Footer footer = new Footer();
    public PresentationType mode = PresentationType.BASIC;
    public String query;

    public synchronized void setPresentationType(PresentationType type, boolean notify) {
        mode = type;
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
        for (List<?> group : java.util.Arrays.asList(wines, styles, grapes, countries, regions)) {
            if (group != null) {
                groups.addAll(group);
            }
        }
        if (notify) {
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object row = position < groups.size() ? groups.get(position) : items.get(position - groups.size());
        ((TextView) holder.itemView).setText(String.valueOf(row));
    }

    @Override
    public int getItemCount() {
        return groups.size() + items.size();
    }
}
