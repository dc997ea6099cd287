package lists;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list with two sets of items (the primary and the secondary adapter); androidx.lifecycle.l_2 20 shows the set that
 * belongs to the adapter a row's list now holds.
 */
public class DualListAdapter {
    public final RecyclerView.Adapter<?> primaryAdapter;
    public final List<Object> shownItems = new ArrayList<>();

    public DualListAdapter(RecyclerView.Adapter<?> primaryAdapter) {
        this.primaryAdapter = primaryAdapter;
    }

    /** Shows the items under the title, with their count. */
    public void showItems(TextView title, List<?> items) {
        shownItems.clear();
        shownItems.addAll(items);
        title.setTag(items.size());
        title.setText(String.valueOf(items.size()));
        primaryAdapter.notifyDataSetChanged();
    }

    public static final class Holder {
        public final TextView title;
        public final RecyclerView listView;
        public final List<?> primaryItems;
        public final List<?> secondaryItems;

        public Holder(TextView title, RecyclerView listView, List<?> primaryItems, List<?> secondaryItems) {
            this.title = title;
            this.listView = listView;
            this.primaryItems = primaryItems;
            this.secondaryItems = secondaryItems;
        }
    }
}
