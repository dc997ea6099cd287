/*
 * Shows a list of single vintages as plain text rows, one for each entry of vintages. It also
 * holds the state that work elsewhere fills in: availability, fetched reviews and the ids whose
 * review is still wanted. A row shows its vintage's name once the vintage is set, and the bare id
 * before that.
 */
package app.vintages;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.LongSparseArray;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.availability.VintageAvailabilityHelper;
import com.soltator.models.OneVintage;
import com.soltator.restmanager.models.ReviewBackend;

/** A list of single vintages, each completed in the background with its details, price and first review. */
public class VintageRefresher extends RecyclerView.Adapter<VintageRefresher.VintageHolder> {
    public final List<OneVintage> vintages = new ArrayList<>();
    public final VintageAvailabilityHelper.AvailabilityState availabilityState = new VintageAvailabilityHelper.AvailabilityState();
    /**
     * Reviews are kept in a sparse array keyed by a long, which avoids boxing the keys that a map
     * would need.
     */
    public final LongSparseArray<ReviewBackend> reviews = new LongSparseArray<>();
    /** Vintages whose review is to be fetched, having none stored. */
    public final Set<Long> requestedReviews = new HashSet<>();

    /**
     * The method is synchronized on the adapter, so adds from several threads don't race each
     * other. Adding the same id twice leaves one entry in the set.
     */
    public synchronized void requestReview(long vintageId) {
        requestedReviews.add(vintageId);
    }

    public static final class VintageHolder extends RecyclerView.ViewHolder {
        public VintageHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public VintageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is a bare TextView made in code, so no layout is inflated and every view type
        // gets the same kind of view.
        return new VintageHolder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(VintageHolder holder, int position) {
        // Example: a row whose vintage is still null and whose vintageId is 42 shows the text 42.
        OneVintage row = vintages.get(position);
        ((TextView) holder.itemView).setText(row.vintage != null ? row.vintage.getName() : String.valueOf(row.vintageId));
    }

    @Override
    public int getItemCount() {
        return vintages.size();
    }
}
