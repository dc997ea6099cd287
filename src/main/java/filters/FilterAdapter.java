/*
 * Shows each FilterSelection as a CheckBox labelled with its name and checked from its selected
 * flag. Toggling a box writes the new state into that selection object, passes the whole list to
 * the listener, then rebinds every row.
 */
package filters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.search.FilterSelection;

/** The explore screen's filter chips; a change goes to the listener. */
public class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<FilterSelection> filters;
    public final Listener listener;

    public interface Listener {
        void onFiltersChanged(List<FilterSelection> filters);
    }

    public FilterAdapter(List<FilterSelection> filters, Listener listener) {
        this.filters = filters;
        this.listener = listener;
    }

    @Override public int getItemCount() { return filters.size(); }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new CheckBox(parent.getContext())) { };
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FilterSelection filter = filters.get(position);
        CheckBox box = (CheckBox) holder.itemView;
        box.setText(filter.name);
        // The old listener is cleared first because a recycled box still carries the previous
        // row's listener, and setChecked would otherwise fire it and flip that other filter.
        box.setOnCheckedChangeListener(null);
        box.setChecked(filter.selected);
        box.setOnCheckedChangeListener((button, checked) -> {
            // The selection is changed in place, so the listener receives the same list given to
            // the constructor, now updated.
            filter.selected = checked;
            listener.onFiltersChanged(filters);
            // Rebinds every row after the callback; each bind reapplies its checked state behind
            // the guard above.
            notifyDataSetChanged();
        });
    }
}
