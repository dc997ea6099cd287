/*
 * Lists item binders as rows. The row count, the view type and the binding of each row come from
 * the binder at that position. Creating a view goes to the first binder whose view type matches.
 */
package binder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** A list whose rows are item binders, one row each; a row's views come from its binder. */
public class BindAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<ItemBinder> binders = new ArrayList<>();

    @Override
    public int getItemCount() {
        return binders.size();
    }

    @Override
    public int getItemViewType(int position) {
        return binders.get(position).getViewType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The binders are searched in order for each holder created. Binders that share a view
        // type all get holders from the first of them, so those holders must be interchangeable.
        for (ItemBinder binder : binders) {
            if (binder.getViewType() == viewType) {
                return binder.createViewHolder(parent);
            }
        }
        // This is reached only when no current binder has the type, for example when binders
        // changed after the type was read.
        throw new IllegalArgumentException("no binder of view type " + viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        binders.get(position).bindViewHolder(holder, position);
    }
}
