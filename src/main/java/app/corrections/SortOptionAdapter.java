package app.corrections;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** A row of options (the years of a wine) of which one can be selected. */
public final class SortOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<String> options = new ArrayList<>();
    public Integer selectedPosition;

    /** The selected option's position, or null when none is selected. */
    public Integer getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(options.get(position));
        holder.itemView.setSelected(selectedPosition != null && selectedPosition == position);
    }

    @Override
    public int getItemCount() {
        return options.size();
    }
}
