/*
 * Retrofit callback that fills the order history view model. A successful load posts the orders
 * and then the SUCCESSFUL state. Any other response becomes an IOException and takes the same path
 * as a network failure, so observers see one failure route.
 */
package orderhistory;

import com.soltator.jsonModels.PurchaseOrder;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import state.LoadState;

/** Hands the loaded orders, or the failure, to the order history view model. */
public final class PurchaseOrdersCallback implements Callback<List<PurchaseOrder>> {
    public final OrderHistoryViewModel model;

    public PurchaseOrdersCallback(OrderHistoryViewModel model) {
        this.model = model;
    }

    @Override
    public void onResponse(Call<List<PurchaseOrder>> call, Response<List<PurchaseOrder>> response) {
        // A 2xx response with an empty body, such as 204, is treated as a failure rather than
        // posting null orders.
        if (response.isSuccessful() && response.body() != null) {
            model.orders.postValue(response.body());
            model.loadState.postValue(LoadState.SUCCESSFUL);
        } else {
            // Non-2xx responses carry their status code in the message, e.g. a 500 gives "purchase
            // orders: HTTP 500".
            onFailure(call, new IOException("purchase orders: HTTP " + response.code()));
        }
    }

    @Override
    public void onFailure(Call<List<PurchaseOrder>> call, Throwable t) {
        // The throwable is posted before the FAILED state, so the cause is set by the time the
        // state changes.
        model.failure.postValue(t);
        model.loadState.postValue(LoadState.FAILED);
    }
}
