package orders;

import com.google.gson.JsonObject;
import com.soltator.jsonModels.PurchaseOrder;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Keeps the shipments of an order once they arrive; without them the order shows no tracking. */
public final class ShipmentsCallback implements Callback<List<JsonObject>> {
    public final PurchaseOrder order;
    public List<JsonObject> shipments;

    public ShipmentsCallback(PurchaseOrder order) {
        this.order = order;
    }

    @Override
    public void onResponse(Call<List<JsonObject>> call, Response<List<JsonObject>> response) {
        if (response.isSuccessful()) {
            shipments = response.body();
        }
    }

    @Override
    public void onFailure(Call<List<JsonObject>> call, Throwable t) {
    }
}
