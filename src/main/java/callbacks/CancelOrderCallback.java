/*
 * Handles the server's reply to an order cancel. A successful reply carrying the order hides the
 * progress and hands the order to the activity, while any other reply or a network failure goes to
 * showCancelFailed.
 */
package callbacks;

import com.soltator.jsonModels.PurchaseOrder;
import com.soltator.marketsection.activities.OrderHistoryParent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The answer to cancelling an order: the cancelled order is shown, a failure is reported. */
public final class CancelOrderCallback implements Callback<PurchaseOrder> {
    public final OrderHistoryParent activity;
    public final PurchaseOrder order;

    public CancelOrderCallback(OrderHistoryParent activity, PurchaseOrder order) {
        this.activity = activity;
        this.order = order;
    }

    @Override
    public void onResponse(Call<PurchaseOrder> call, Response<PurchaseOrder> response) {
        // A successful status with an empty body counts as failed, since there is no order to
        // show.
        if (response.isSuccessful() && response.body() != null) {
            activity.hideProgress();
            activity.onOrderUpdated(response.body());
        } else {
            OrderHistoryParent.showCancelFailed(activity);
        }
    }

    @Override
    public void onFailure(Call<PurchaseOrder> call, Throwable t) {
        OrderHistoryParent.showCancelFailed(activity);
    }
}
