/*
 * Holds the rows of a vintage list for a RecyclerView. setItems swaps in a new list, addItems
 * appends to the current one, and both redraw every row. Subclasses bind the rows. The reviews and
 * prices maps, keyed by vintage id, are filled by callers, since nothing here writes them.
 */
package app.callbacks2;

import androidx.collection.LongSparseArray;
import androidx.recyclerview.widget.RecyclerView;

import com.soltator.databasemanager.models.Vintage;
import com.soltator.restmanager.jsonModels.PriceAvailabilityBackend;
import com.soltator.restmanager.models.ReviewBackend;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A list of vintages, with the prices and reviews known for them (by vintage id). */
public abstract class BaseVintageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<Vintage> items = new ArrayList<>();
    public LongSparseArray<ReviewBackend> reviews = new LongSparseArray<>();
    public final Map<Long, PriceAvailabilityBackend> prices = new HashMap<>();
    public boolean dataLoaded;

    public void setItems(Collection<Vintage> vintages) {
        // The collection is copied, so later changes to the caller's collection do not reach this
        // list.
        items = new ArrayList<>(vintages);
        notifyDataSetChanged();
    }

    public void addItems(Collection<Vintage> vintages) {
        items.addAll(vintages);
        notifyDataSetChanged();
    }

    public List<Vintage> getItems() {
        return items;
    }

    public Vintage getVintage(int position) {
        // An out-of-range position, such as RecyclerView.NO_POSITION (-1), gives null instead of
        // throwing.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
