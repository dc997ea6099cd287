/*
 * Reacts to a tapped price row in two steps. It hands the list, the highlight view, the position
 * and the current margin to IxdaTixHelper.animateToPosition. Then it tells the optional callback
 * the position.
 */
package pricing;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.IxdaTixHelper;

import java.util.concurrent.atomic.AtomicInteger;

/** A tapped maximum price: the highlight slides over the price's row and the screen learns the position. */
public final class PriceSelectionListener {
    public final IxdaTixHelper.PositionCallback callback;
    public final RecyclerView priceRecyclerView;
    public final View selectedMaxPrice;
    /**
     * The margin is a shared holder read at each tap, so a value set after construction is the one
     * used.
     */
    public final AtomicInteger selectedMargin;

    public PriceSelectionListener(IxdaTixHelper.PositionCallback callback, RecyclerView priceRecyclerView, View selectedMaxPrice, AtomicInteger selectedMargin) {
        this.callback = callback;
        this.priceRecyclerView = priceRecyclerView;
        this.selectedMaxPrice = selectedMaxPrice;
        this.selectedMargin = selectedMargin;
    }

    public void onPriceSelected(int position) {
        IxdaTixHelper.animateToPosition(priceRecyclerView, selectedMaxPrice, position, selectedMargin.get());
        // A null callback only skips the report; the highlight is still animated.
        if (callback != null) {
            callback.onPositionSelected(position);
        }
    }
}
