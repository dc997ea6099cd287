package binder;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** One kind of row of a BindAdapter: makes and fills its views. */
public abstract class ItemBinder {
    public final BindAdapter adapter;

    protected ItemBinder(BindAdapter adapter) {
        this.adapter = adapter;
    }

    public abstract int getViewType();

    public abstract RecyclerView.ViewHolder createViewHolder(ViewGroup parent);

    public abstract void bindViewHolder(RecyclerView.ViewHolder holder, int position);
}
