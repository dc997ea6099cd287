/*
 * Fetches the order by its id with an asynchronous Retrofit request and reports back to the helper
 * on one of two paths: the fetched order, or an error message. Each call to run sends a new
 * request, and only the order's id is used.
 */
package checkouthelpers;

import com.soltator.checkout.R;
import com.soltator.jsonModels.PurchaseOrder;
import com.soltator.jsonModels.PurchaseOrderFull;
import com.soltator.restmanager.models.CartBackend;

import app.orders.ui.CartTotals;
import app.orders.ui.PendingCartItems;
import locale.LocaleUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Fetches a placed order as the backend holds it and hands it to the helper that shows its total (the cart it came from is not needed). */
public final class SyncOrderAction {
    public final CartTotals.CartZipCodeHelper helper;
    public final PurchaseOrderFull order;

    public SyncOrderAction(CartTotals.CartZipCodeHelper helper, CartBackend cart, PurchaseOrderFull order) {
        this.helper = helper;
        this.order = order;
    }

    public void run() {
        LocaleUtils.getRestInterface().getPurchaseOrder(order.id).enqueue(new Callback<PurchaseOrder>() {
            @Override
            public void onResponse(Call<PurchaseOrder> call, Response<PurchaseOrder> response) {
                // A successful status with a null body also counts as a failure and gets the
                // message built from the response.
                if (response.isSuccessful() && response.body() != null) {
                    helper.onOrderSynced(response.body());
                } else {
                    helper.onSyncFailed(PendingCartItems.errorMessage(helper.activity, response));
                }
            }

            @Override
            public void onFailure(Call<PurchaseOrder> call, Throwable t) {
                // When no response arrives at all, there is nothing to build a message from, so
                // the generic oops text is shown.
                helper.onSyncFailed(helper.activity.getString(R.string.oops_error));
            }
        });
    }
}
