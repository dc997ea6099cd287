/*
 * Retrofit callback for a cart-item removal that forwards the resulting cart to a CartCallback,
 * along with the removed flag it was built with.
 */
package app.orders.ui;

import androidx.fragment.app.FragmentActivity;

import com.soltator.CoreApplication;
import com.soltator.restmanager.models.CartBackend;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The backend's answer to removing a cart item: the cart as it is now goes to the cart screen. */
public final class DeleteCartItemCallback implements Callback<CartBackend> {
    public final FragmentActivity activity;
    public final CartItemActions.CartCallback callback;
    public final boolean removed;

    public DeleteCartItemCallback(FragmentActivity activity, CartItemActions.CartCallback callback, boolean removed) {
        this.activity = activity;
        this.callback = callback;
        this.removed = removed;
    }

    @Override
    public void onResponse(Call<CartBackend> call, Response<CartBackend> response) {
        // An error status gives a null cart, the same signal as a network failure, so the screen
        // handles both alike.
        callback.onCartChanged(response.isSuccessful() ? response.body() : null, removed);
    }

    @Override
    public void onFailure(Call<CartBackend> call, Throwable t) {
        // A network failure also shows the no-connection message on the activity before the
        // callback hears of it.
        CoreApplication.showNoConnectionMessage(activity);
        callback.onCartChanged(null, removed);
    }
}
