package overview;

import com.soltator.jsonModels.PurchaseOrder;
import com.soltator.marketsection.OrderHistoryOverviewFragment;

/** Puts an updated order into the order history list, on the UI thread. */
public final class UpdateOrderRunnable implements Runnable {
    public final OrderHistoryOverviewFragment fragment;
    public final PurchaseOrder order;

    public UpdateOrderRunnable(OrderHistoryOverviewFragment fragment, PurchaseOrder order) {
        this.fragment = fragment;
        this.order = order;
    }

    @Override
    public void run() {
        fragment.updateOrder(order);
    }
}
