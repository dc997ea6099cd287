/*
 * Handles a sort choice from the explore results popup. It builds a comparator from the picked
 * menu id, tracks the action, sorts the fragment's loaded vintages in place and redraws the list.
 * Prices come from the fragment's price map keyed by vintage id, and ratings from each vintage's
 * local statistics. In either direction, a vintage without a value sorts after every vintage that
 * has one. Every kind value takes this same path.
 */
package feed;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.soltator.databasemanager.models.Vintage;
import com.soltator.databasemanager.models.VintageStatistics;
import com.soltator.restmanager.jsonModels.PriceAvailabilityResponse;

import java.util.Collections;
import java.util.Comparator;

import analytics.Analytics;
import search.ExploreSearchFragment;
import soltator.web.app.R;

/** Shared popup menu listener; {@code kind} selects what a picked item does for the target (3: explore results' sort). */
public final class MenuItemClickDispatcher implements PopupMenu.OnMenuItemClickListener {
    public final Object target;
    public final int kind;

    public MenuItemClickDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (kind) {
            default: {
                // The loaded explore results are sorted by price or rating; one without a price or rating goes last.
                ExploreSearchFragment fragment = (ExploreSearchFragment) target;
                int id = item.getItemId();
                Comparator<Vintage> order;
                if (id == R.id.sort_price_low_to_high || id == R.id.sort_price_high_to_low) {
                    // nullsLast wraps the chosen direction, so prices 12, none, 8 become 8, 12,
                    // none going low to high, and 12, 8, none going high to low.
                    order = Comparator.comparing((Vintage vintage) -> price(fragment, vintage),
                            Comparator.nullsLast(id == R.id.sort_price_high_to_low ? Comparator.<Float>reverseOrder() : Comparator.<Float>naturalOrder()));
                } else if (id == R.id.sort_highest_rated) {
                    // Highest rated first: averages 3.9, none, 4.2 become 4.2, 3.9, none.
                    order = Comparator.comparing(MenuItemClickDispatcher::rating, Comparator.nullsLast(Comparator.<Float>reverseOrder()));
                } else {
                    // Any other menu id reports the item as not consumed; nothing is tracked or
                    // sorted.
                    return false;
                }
                Analytics.getInstance().track(Analytics.AnalyticsEvent.EXPLORE_SEARCH_RESULTS_BUTTON_SORT, "Action", item.getTitle());
                // Collections.sort is stable, so vintages with equal or missing values keep their
                // current relative order.
                Collections.sort(fragment.vintages, order);
                fragment.notifyDataSetChanged();
                return true;
            }
        }
    }

    private static Float price(ExploreSearchFragment fragment, Vintage vintage) {
        // A missing price map, vintage id or map entry yields null, which sorts last instead of
        // throwing.
        PriceAvailabilityResponse.Price price = fragment.prices == null || vintage.getId() == null ? null : fragment.prices.get(vintage.getId());
        return price == null ? null : price.amount;
    }

    private static Float rating(Vintage vintage) {
        VintageStatistics statistics = vintage.getLocal_statistics();
        return statistics == null ? null : statistics.getRatings_average();
    }
}
