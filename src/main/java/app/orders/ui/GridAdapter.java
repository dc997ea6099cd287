package app.orders.ui;

import androidx.recyclerview.widget.RecyclerView;

/** An adapter laid out in a grid of {@link #columns} columns over {@link #spanCount} spans. */
public abstract class GridAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public int columns;
    public int spanCount;
}
