/*
 * Holds the explore feed's adapter, whose rows are stored as two parallel lists: the entry at
 * index i of types is the view kind of the item at index i of items. insertItem adds to both lists
 * at the same index so they stay aligned, and it sends no change notification itself. Each kind's
 * ordinal is its view type, every row is a plain TextView showing String.valueOf of its item, and
 * the adapter keeps the RecyclerView it was last attached to.
 */
package explore;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import viewtypes.ItemViewType;

/** Loads the explore feed; a takeover found for the user goes on top (DispatchRunnable default). */
public final class ExploreFeedLoader {
    public final FeedAdapter adapter = new FeedAdapter();

    /** The feed's rows, each of a kind with its item. */
    public static final class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Parallel to items: entry i is the kind of row i.
         */
        public final List<ItemViewType> types = new ArrayList<>();
        public final List<Object> items = new ArrayList<>();
        public RecyclerView recyclerView;

        /**
         * Inserts at the same index in both lists, so with two rows, insertItem(0, ...) moves both
         * old rows to positions 1 and 2 in each list; a position outside 0..size throws before
         * either list changes.
         */
        public void insertItem(int position, ItemViewType type, Object item) {
            types.add(position, type);
            items.add(position, item);
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView view) {
            recyclerView = view;
        }

        @Override
        public int getItemViewType(int position) {
            // Each ItemViewType constant gets its own view type number, though onCreateViewHolder
            // builds the same kind of view for all of them.
            return types.get(position).ordinal();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // ViewHolder is abstract, so an empty anonymous subclass wraps the TextView.
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(String.valueOf(items.get(position)));
        }

        @Override
        public int getItemCount() {
            // Counted from items; this equals the size of types as long as rows are only added
            // through insertItem.
            return items.size();
        }
    }
}
