package orders;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.soltator.jsonModels.PurchaseOrder;
import com.soltator.jsonModels.Status;
import com.soltator.marketsection.R;
import com.soltator.marketsection.dialogfragments.OrderHistoryCancelOrderDialogFragment;
import com.soltator.restmanager.models.PickupLocation;

import presenter.ServiceImpl;
import ui.HeaderMode;

/** Shows a purchase order's header: number, status, merchant and total, and the cancel action. */
public final class PurchaseOrderUtils {
    private PurchaseOrderUtils() {
    }

    public static String formatTotal(PurchaseOrder order) {
        return order.items_total_sum == null ? "" : androidx.activity.result.d_2.f(order.items_total_sum.floatValue(), order.currency_code);
    }

    /**
     * Fills the header views. With actions, a new order gets a cancel button that asks before
     * cancelling, and the order can be ordered again; the compact mode leaves out the merchant.
     */
    public static void bindOrderHeader(Activity activity, PurchaseOrder order, boolean showActions, View header, FragmentManager fragmentManager, HeaderMode mode) {
        ((TextView) header.findViewById(R.id.order_id)).setText(activity.getString(R.string.order_id, order.id));
        ((TextView) header.findViewById(R.id.order_status)).setText(order.status == null ? "" : order.status.name());
        ((TextView) header.findViewById(R.id.order_total)).setText(formatTotal(order));
        TextView merchant = header.findViewById(R.id.order_merchant);
        merchant.setVisibility(mode == HeaderMode.FULL && order.merchant != null ? View.VISIBLE : View.GONE);
        merchant.setText(order.merchant != null ? order.merchant.name : null);
        View cancel = header.findViewById(R.id.order_cancel);
        cancel.setVisibility(showActions && order.status == Status.New ? View.VISIBLE : View.GONE);
        cancel.setOnClickListener(view -> {
            OrderHistoryCancelOrderDialogFragment dialog = new OrderHistoryCancelOrderDialogFragment();
            Bundle args = new Bundle();
            args.putString("purchase_id", order.id);
            dialog.setArguments(args);
            dialog.show(fragmentManager, "CancelOrder");
        });
        // A screen that acts on orders can order the wines again.
        View reorder = header.findViewById(R.id.order_reorder);
        reorder.setVisibility(showActions && activity instanceof ServiceImpl && order.items != null && !order.items.isEmpty() ? View.VISIBLE : View.GONE);
        reorder.setOnClickListener(view -> ((ServiceImpl) activity).getPresenter().reorder(order));
    }

    /** Item rows show the order's state: they are bound again when it is cancelled or picked up. */
    public static boolean shouldRefreshItems(Status status, PickupLocation pickupLocation) {
        return status == Status.Cancelled || pickupLocation != null;
    }
}
