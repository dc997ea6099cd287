/*
 * Each entry of the public options list is shown as one CheckedTextView row whose tick follows
 * that entry's checked flag. Nothing here tells the list to redraw, so whoever changes options
 * must notify the adapter.
 */
package app.adapters;

import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.delivery.DeliveryOption;

/** The delivery options of a checkout, each with its check mark. */
public class DeliveryOptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row count and binding read this list each time they run, so a change shows up only after a
     * notify call.
     */
    public final List<DeliveryOption> options = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row view is built in code rather than inflated, and it gets only its checked state
        // at bind time.
        return new RecyclerView.ViewHolder(new CheckedTextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CheckedTextView) holder.itemView).setChecked(options.get(position).checked);
    }

    @Override
    public int getItemCount() {
        return options.size();
    }
}
