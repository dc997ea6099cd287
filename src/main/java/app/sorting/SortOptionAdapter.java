/*
 * Shows each sort order code in options as a radio button, which is checked when its code equals
 * selected. Each bind attaches a ClickDispatcher holding this adapter and the row's holder, and
 * the host context is kept for handing on the pick.
 */
package app.sorting;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.callbacks2.ClickDispatcher;

/** Rows of sort orders, one of them checked; the host is told the order the user picks. */
public final class SortOptionAdapter extends RecyclerView.Adapter<SortOptionAdapter.SortOptionHolder> {
    public final Context host;
    public final List<Integer> options = new ArrayList<>();
    /**
     * Changing selected redraws nothing by itself; a row shows the new check only on its next
     * bind.
     */
    public int selected;

    public SortOptionAdapter(Context host) {
        this.host = host;
    }

    public static final class SortOptionHolder extends RecyclerView.ViewHolder {
        public final RadioButton radioButton;

        public SortOptionHolder(RadioButton radioButton) {
            super(radioButton);
            this.radioButton = radioButton;
        }
    }

    @Override
    public SortOptionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SortOptionHolder(new RadioButton(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(SortOptionHolder holder, int position) {
        // The Integer from the list is unboxed for the comparison with the int, so values are
        // compared; e.g. options [1, 3] with selected 3 checks only the second row.
        holder.radioButton.setChecked(options.get(position) == selected);
        // A new listener on each bind, so a recycled button refers to its current holder.
        holder.radioButton.setOnClickListener(new ClickDispatcher(24, this, holder));
    }

    @Override
    public int getItemCount() {
        return options.size();
    }
}
