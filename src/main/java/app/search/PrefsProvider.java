/*
 * One section of the search list. It has a single row showing the parent adapter's selected filter
 * name while enabled is true, and no rows otherwise.
 */
package app.search;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapters.ProfileBaseAdapter;

/** The row of the filter selected for the search list, shown while the selection is enabled. */
public final class PrefsProvider extends ProfileBaseAdapter<RecyclerView.ViewHolder> {
    public final SearchResultsAdapter2 adapter;
    public boolean enabled;
    public boolean flag;

    public PrefsProvider(SearchResultsAdapter2 adapter) {
        super(adapter);
        this.adapter = adapter;
    }

    /**
     * Turning enabled on or off changes the count but does not notify anything. The owner must
     * refresh the list itself.
     */
    @Override
    public int getCount() {
        return enabled ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(ViewGroup parent) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    /**
     * A null selection sets null text, which clears a recycled row instead of leaving an old name.
     */
    @Override
    public void bindHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(adapter.selection != null ? adapter.selection.name : null);
    }
}
