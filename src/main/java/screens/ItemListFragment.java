/*
 * A fragment that keeps a list of items, with a nested adapter that shows each item's string form
 * as one text row. The adapter holds its own separate list, which starts empty, so nothing appears
 * until items are assigned to the adapter itself.
 */
package screens;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** A plain list screen: the adapter shows the fragment's items once they are handed over. */
public class ItemListFragment extends Fragment {
    public List<Object> items = new ArrayList<>();

    public static final class ItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public List<Object> items = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row is a bare TextView created in code; no layout is inflated.
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        /**
         * String.valueOf turns a null item into the text "null" instead of throwing.
         */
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
