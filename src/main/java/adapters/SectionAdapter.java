/*
 * Holds its rows in two parallel lists, viewTypes and items, that addItem grows together so that
 * one index reads both; every row is a plain TextView that shows its item's title, whatever the
 * view type.
 */
package adapters;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** Rows of sections, each an item with its view type; an item shows its title. */
public class SectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface Item {
        String getTitle();
    }

    public final List<Integer> viewTypes = new ArrayList<>();
    public final List<Item> items = new ArrayList<>();

    public void addItem(int viewType, Item item) {
        // Both lists must stay the same length; the new row's index is the old size, so adding an
        // item to 3 rows notifies position 3.
        viewTypes.add(viewType);
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    @Override
    public int getItemViewType(int position) {
        return viewTypes.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(items.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
