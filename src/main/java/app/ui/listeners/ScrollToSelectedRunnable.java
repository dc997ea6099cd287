/*
 * Holds the price list, the highlight view, the selected row and a shared margin holder, and on
 * run passes them to IxdaTixHelper.animateToPosition.
 */
package app.ui.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.atomic.AtomicInteger;

/** Moves the price highlight over the selected row once the rows are laid out. */
public final class ScrollToSelectedRunnable implements Runnable {
    public final RecyclerView priceRecyclerView;
    public final View selectedMaxPrice;
    public final int selectedPosition;
    /**
     * The margin is read with get() when run fires, not when the runnable is built, so a value
     * stored after posting still applies.
     */
    public final AtomicInteger selectedMargin;

    public ScrollToSelectedRunnable(RecyclerView priceRecyclerView, View selectedMaxPrice, int selectedPosition, AtomicInteger selectedMargin) {
        this.priceRecyclerView = priceRecyclerView;
        this.selectedMaxPrice = selectedMaxPrice;
        this.selectedPosition = selectedPosition;
        this.selectedMargin = selectedMargin;
    }

    @Override
    public void run() {
        IxdaTixHelper.animateToPosition(priceRecyclerView, selectedMaxPrice, selectedPosition, selectedMargin.get());
    }
}
