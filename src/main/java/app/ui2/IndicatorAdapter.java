/*
 * Binds count dots from one layout, painting the dot at index selected with selectedDrawable and
 * every other dot with defaultDrawable.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** A row of page dots: the selected page's dot has its own drawable. */
public final class IndicatorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int layout;
    public final int selectedDrawable;
    public final int defaultDrawable;
    public final int count;
    /**
     * Starts at 0, so the first dot is selected until a caller sets it; a change shows only after
     * the rows are rebound.
     */
    public int selected;

    public IndicatorAdapter(int layout, int selectedDrawable, int defaultDrawable, int count) {
        this.layout = layout;
        this.selectedDrawable = selectedDrawable;
        this.defaultDrawable = defaultDrawable;
        this.count = count;
    }

    @Override
    public int getItemCount() {
        return count;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With count 4 and selected 2, positions 0, 1 and 3 get the default drawable and position
        // 2 gets the selected one.
        holder.itemView.setBackgroundResource(position == selected ? selectedDrawable : defaultDrawable);
    }
}
