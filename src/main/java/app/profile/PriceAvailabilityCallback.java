/*
 * Refreshes the feed rows that a FeedImagePreloadTask has just inserted, once their vintage prices
 * have loaded. The task passes the start position and count of its insertion, so exactly that
 * range is rebound; the response itself is not read.
 */
package app.profile;

import com.soltator.fragments.HomeFeedFragment;
import com.soltator.restmanager.jsonModels.PriceAvailabilityResponse;

import app.orders.ui.WineResultsUtil;

public final class PriceAvailabilityCallback implements WineResultsUtil.PriceCallback {

    public final HomeFeedFragment.FeedImagePreloadTask task;
    public final int startPosition;
    public final int count;

    public PriceAvailabilityCallback(HomeFeedFragment.FeedImagePreloadTask task, int startPosition, int count) {
        this.task = task;
        this.startPosition = startPosition;
        this.count = count;
    }

    @Override
    public final void onPricesLoaded(PriceAvailabilityResponse response) {
        task.adapter.notifyItemRangeChanged(startPosition, count);
    }
}
