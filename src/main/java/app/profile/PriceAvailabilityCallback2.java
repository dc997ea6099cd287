/*
 * Refreshes one page of search result rows once prices have arrived, without reading the price
 * response itself.
 */
package app.profile;

import com.soltator.restmanager.jsonModels.PriceAvailabilityResponse;

import java.util.ArrayList;
import java.util.List;

import app.orders.ui.WineResultsUtil;

public final class PriceAvailabilityCallback2 implements WineResultsUtil.PriceCallback {
    public final long pageIndex;
    public final SearchAllSoltatorFragment owner;
    public final List items;

    public PriceAvailabilityCallback2(long j, SearchAllSoltatorFragment searchAllSoltatorFragment, ArrayList arrayList) {
        this.owner = searchAllSoltatorFragment;
        this.pageIndex = j;
        this.items = arrayList;
    }

    @Override
    public void onPricesLoaded(PriceAvailabilityResponse priceAvailabilityResponse) {
        SearchAllSoltatorFragment searchAllSoltatorFragment = this.owner;
        List list = this.items;
        // Example: with a page size of 20, pageIndex 2 and 5 items, the adapter needs at least 45
        // rows, and rows 40 to 44 are then marked as changed. A null adapter or a shorter list
        // skips the notify.
        if (searchAllSoltatorFragment.adapter != null && searchAllSoltatorFragment.adapter.getItemCount() >= (this.pageIndex * searchAllSoltatorFragment.pagingHelper.getPageSize()) + list.size()) {
            searchAllSoltatorFragment.adapter.notifyItemRangeChanged((int) (this.pageIndex * searchAllSoltatorFragment.pagingHelper.getPageSize()), list.size());
        }
    }
}
