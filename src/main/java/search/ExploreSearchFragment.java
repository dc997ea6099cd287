package search;

import androidx.collection.LongSparseArray;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.soltator.databasemanager.models.Vintage;
import com.soltator.restmanager.jsonModels.PriceAvailabilityResponse;
import com.soltator.restmanager.models.CheckoutPriceBackend;

import com.soltator.restmanager.models.ReviewBackend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.orders.ui.Localizer;
import viewtypes.ItemViewType;

/** Explore results: each vintage shown with its first review, once loaded. */
public class ExploreSearchFragment extends Fragment {
    public final Map<Long, ReviewBackend> reviews = new HashMap<>();
    public Runnable onChanged;
    public final List<Vintage> vintages = new ArrayList<>();
    /** The price of each vintage shown, by vintage id. */
    public LongSparseArray<PriceAvailabilityResponse.Price> prices;
    /** The one price that every row's tap buys at, when the results come with one. */
    public CheckoutPriceBackend checkoutPrice;
    public FragmentActivity activity;
    public Long merchantId;
    public Object searchParams;
    public String source;
    public ItemViewType trackingContext;
    public Localizer position;
    public boolean showHeader;
    /** The price bounds searched (the stored range when none was given) and the order chosen in the sort menu. */
    public Float minPrice;
    public Float maxPrice;
    public app.orders.ui.ExploreSearchService.SortData sortData;
    /** The filter chips shown above the results. */
    public filters.FilterAdapter filterAdapter;
    /** The screen showing these results. */
    public adapters.ExploreHost host;
    /** The results shown. */
    public final List<Object> results = new ArrayList<>();

    /** The results' header row, with the button that opens the sort options. */
    public static class HeaderViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public final android.view.View sortButton;

        public HeaderViewHolder(android.view.View itemView, android.view.View sortButton) {
            super(itemView);
            this.sortButton = sortButton;
        }
    }

    /** Opens the vintage's wine page at the review. */
    public void openReview(Vintage vintage, reviews.ReviewEntry entry) {
        android.content.Intent intent = new android.content.Intent(requireContext(), com.soltator.activities.WineDetailsActivity.class);
        intent.putExtra("VINTAGE_ID", vintage.getId());
        if (entry.review != null) {
            intent.putExtra("review_id", entry.review.id);
        }
        startActivity(intent);
    }

    public int headerCount() {
        return showHeader ? 1 : 0;
    }

    /** The vintage of the row, or null past the list. */
    public Vintage getVintageAt(int index) {
        return index >= 0 && index < vintages.size() ? vintages.get(index) : null;
    }

    /** The rows changed (a review arrived): the list is redrawn. */
    public void notifyDataSetChanged() {
        if (onChanged != null) {
            onChanged.run();
        }
    }
}
