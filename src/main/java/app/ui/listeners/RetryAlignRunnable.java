/*
 * Carries every input of one price selector alignment so it can be posted and run later. run calls
 * IxdaTixHelper.alignPriceSelector with the same list, position, margin holder and views, and with
 * the attempt count raised by one.
 */
package app.ui.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.soltator.jsonModels.IxdaTixOptions;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** Tries the price selector's alignment again, one attempt later. */
public final class RetryAlignRunnable implements Runnable {
    public final List<IxdaTixOptions> options;
    public final int selectedPosition;
    /**
     * A shared holder, not a copy: the same AtomicInteger goes to the retried alignment, so a
     * margin written by one attempt is seen by the next.
     */
    public final AtomicInteger selectedMargin;
    public final RecyclerView priceRecyclerView;
    public final View selectedMaxPrice;
    public final View selectedMaxPriceUnderline;
    public final int attempt;

    public RetryAlignRunnable(List<IxdaTixOptions> options, int selectedPosition, AtomicInteger selectedMargin, RecyclerView priceRecyclerView, View selectedMaxPrice, View selectedMaxPriceUnderline, int attempt) {
        this.options = options;
        this.selectedPosition = selectedPosition;
        this.selectedMargin = selectedMargin;
        this.priceRecyclerView = priceRecyclerView;
        this.selectedMaxPrice = selectedMaxPrice;
        this.selectedMaxPriceUnderline = selectedMaxPriceUnderline;
        this.attempt = attempt;
    }

    @Override
    public void run() {
        // Attempt 2 here calls the alignment as attempt 3, so each posted retry carries a count
        // one higher than the one that created it.
        IxdaTixHelper.alignPriceSelector(options, selectedPosition, selectedMargin, priceRecyclerView, selectedMaxPrice, selectedMaxPriceUnderline, attempt + 1);
    }
}
