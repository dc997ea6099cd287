/*
 * Keeps a section's row count, holder creation and binding for subclasses to supply, and forwards
 * each row change to the list in config with the position and count relative to the section; show,
 * hide and the one-row refresh each report a single row.
 */
package adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import contracts.RefreshableAdapter;

/** A section of a sectioned list: its rows, their holders, and row changes told to the list. */
public abstract class ProfileBaseAdapter<VH extends RecyclerView.ViewHolder> implements RefreshableAdapter {
    public final ProfileAdapterConfig config;

    protected ProfileBaseAdapter(ProfileAdapterConfig config) {
        this.config = config;
    }

    public abstract int getCount();

    public abstract VH createHolder(ViewGroup parent);

    public abstract void bindHolder(VH holder, int position);

    public void show(int position) {
        config.onRowsInserted(this, position, 1);
    }

    public void hide(int position) {
        config.onRowsRemoved(this, position, 1);
    }

    public void refresh(int position) {
        config.onRowsChanged(this, position, 1);
    }

    @Override
    public void refresh() {
        // Reports the section's whole current range, starting at 0 and covering getCount rows;
        // with a count of zero the list is told of an empty change.
        config.onRowsChanged(this, 0, getCount());
    }
}
