/*
 * Static helper for the order summary. It declares the callbacks a summary screen implements and
 * sends the ice pack choice to the backend as a cart update. The updated cart is handed back to
 * the caller's callback. Errors are shown only when the caller asks.
 */
package orders;

import android.app.Activity;

import checkoutflow.CartViewsController;

import com.soltator.requestbodies.PutCartBody;
import com.soltator.restmanager.models.CartBackend;

import app.orders.ui.MessageUtils;
import app.orders.ui.PendingCartItems;

import locale.LocaleUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The order summary's ice pack choice, and what the summary asks of its screen. */
public final class OrderSummaryHelper {
    private OrderSummaryHelper() {
    }

    /**
     * Implemented by the screen that asks about the ice pack: it goes on with the choice made, or
     * opens its information.
     */
    public interface IcePackListener {
        void proceedWithIcePack(boolean icePackAccepted);

        void openIcePackInfo();
    }

    /**
     * Implemented by the screen that submits the order for a given purchase order id, or first
     * asks the user to confirm the address.
     */
    public interface OrderSummaryListener {
        void submitPurchaseOrder(String purchaseOrderId);

        void maybeShowAddressConfirmation();
    }

    /** Sends the ice pack choice with the cart; the updated cart goes to the callback. */
    public static void updateIcePack(Activity activity, CartViewsController.CartUpdateCallback callback, CartBackend cart, boolean icePackAccepted, boolean showError) {
        // The cart's coupon, shipping country, state and zip are sent back unchanged with the new
        // ice pack flag, so the update does not drop them. The coupon code is null when the cart
        // has no coupon discount.
        PutCartBody body = new PutCartBody(cart.coupon_discount != null ? cart.coupon_discount.code : null, cart.shipping_country, cart.shipping_state,
                icePackAccepted, cart.shipping_zip, null, null);
        // Tagged with the pending cart items' request tag.
        LocaleUtils.getRestInterface().updateCart(cart.id, body, PendingCartItems.getRequestTag(), null).enqueue(new Callback<CartBackend>() {
            @Override
            public void onResponse(Call<CartBackend> call, Response<CartBackend> response) {
                // Only a 2xx response with a body reaches the callback; any other outcome leaves
                // the caller without an updated cart.
                if (response.isSuccessful() && response.body() != null) {
                    callback.onCartUpdated(response.body());
                } else if (showError) {
                    MessageUtils.showText(activity, PendingCartItems.errorMessage(activity, response));
                }
            }

            @Override
            public void onFailure(Call<CartBackend> call, Throwable t) {
                if (showError) {
                    // A transport failure shows the generic oops message, not the server's error
                    // text.
                    MessageUtils.showMessage(activity, com.soltator.checkout.R.string.oops_error);
                }
            }
        });
    }
}
