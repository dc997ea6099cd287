/*
 * Holds one adapter that shows each item as a plain TextView of its String.valueOf text.
 */
package lists;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** Shows a loaded list in its adapter. */
public final class ListPresenter {
    public final ItemsAdapter adapter = new ItemsAdapter();

    public static class ItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<Object> items = new ArrayList<>();

        /**
         * Copies the given items, so later changes to the caller's list don't show; a null item
         * shows as "null".
         */
        public void setItems(List<?> newItems) {
            items.clear();
            items.addAll(newItems);
            // Refreshes every row, since old and new items are not compared.
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every view type gets the same bare TextView.
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(String.valueOf(items.get(position)));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
