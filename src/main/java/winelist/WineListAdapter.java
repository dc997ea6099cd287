package winelist;

import androidx.recyclerview.widget.RecyclerView;

/** A wine list that shows three rows until expanded. */
public abstract class WineListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public boolean expanded;

    /** All rows, shown or not. */
    public abstract int getTotalCount();

    @Override
    public int getItemCount() {
        return expanded ? getTotalCount() : Math.min(3, getTotalCount());
    }

    public void notifyRangeInserted(int start, int count) {
        if (count > 0) {
            notifyItemRangeInserted(start, count);
        }
    }
}
