package explore;

import androidx.fragment.app.FragmentActivity;

import app.orders.ui.PageSource;
import app.ui2.VintageListAdapter;
import viewtypes.ItemViewType;

/** The market's promo offers band list: the vintages with offers that binders.HandpickedOffersBinder loaded. */
public final class ExploreSearchFragment extends VintageListAdapter {
    public ExploreSearchFragment(FragmentActivity activity, ItemViewType type) {
        super(activity, PageSource.MARKET_DEALS, false, type);
    }
}
