package app.orders.ui;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.soltator.CoreApplication;
import com.soltator.checkout.R;
import com.soltator.jsonModels.ErrorResponse;
import com.soltator.jsonModels.PurchaseOrderBody;
import com.soltator.jsonModels.address.AddressFormat;
import com.soltator.requestbodies.PutCartBody;
import com.soltator.restmanager.models.CartBackend;
import com.soltator.restmanager.models.MerchantBackend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import locale.LocaleUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's shopping carts as last received from the backend (one per merchant), and the cart
 * calls made before a checkout: the address format of a country and the final check of a cart.
 */
public final class PendingCartItems {
    public static final ArrayList<CartBackend> carts = new ArrayList<>();
    /** The countries each cart's merchant ships to, by cart id. */
    public static final HashMap<Long, List<String>> shippingCountries = new HashMap<>();

    private PendingCartItems() {
    }

    public interface Listener {
        void onFailure(String message, String reason);
    }

    public interface CartListener {
        void onCartUpdated(String message);
    }

    public interface CartCallback extends Listener {
        void onCartResult(boolean success, String message);
    }

    public interface AddressListener {
        void onAddressLoaded(AddressFormat addressFormat);

        void onAddressError(String message);
    }

    /** The user confirmed the order at the total shown. */
    public interface CheckoutCallback {
        void confirmPurchase(long cartId, PurchaseOrderBody body);
    }

    public interface ResultListener {
        boolean shouldShowPriceChangeDialog();

        void showLoading();

        void hideLoading();

        void onError(String message);

        void onCartChanged(CartBackend cart);

        void onRetryCheckout(long cartId, PurchaseOrderBody body);
    }

    /** The carts belong to a user: with nobody signed in they are emptied. */
    public static synchronized void update(Listener listener) {
        if (CoreApplication.getCurrentUserId() <= 0) {
            carts.clear();
        }
    }

    public static synchronized CartBackend getCart(long cartId) {
        for (CartBackend cart : carts) {
            if (cart.id == cartId) {
                return cart;
            }
        }
        return null;
    }

    /** The id of the first of the given carts, or -1 when there is none. */
    public static long getShoppingCartId(List<CartBackend> items) {
        return items == null || items.isEmpty() ? -1 : items.get(0).id;
    }

    public static CartBackend findCart(long cartId) {
        return getCart(cartId);
    }

    /** Keeps the cart, in place of an older copy of it. */
    public static synchronized void store(CartBackend cart) {
        for (int i = 0; i < carts.size(); i++) {
            if (carts.get(i).id == cart.id) {
                carts.set(i, cart);
                return;
            }
        }
        carts.add(cart);
    }

    public static void storeCart(CartBackend cart) {
        store(cart);
    }

    public static synchronized void clearCart(long cartId) {
        carts.removeIf(cart -> cart.id == cartId);
        shippingCountries.remove(cartId);
    }

    /** A merchant is shown with its name when it has one. */
    public static boolean isDisplayable(MerchantBackend merchant) {
        return merchant != null && merchant.name != null && !merchant.name.isEmpty();
    }

    /** Tags the cart updates of one app run, so the backend can tell them apart from another device's. */
    private static final String REQUEST_TAG = UUID.randomUUID().toString();

    public static String getRequestTag() {
        return REQUEST_TAG;
    }

    /** Loads the address format of the country the user ships to. */
    public static void checkShippingCountry(Activity activity, AddressListener listener, String country) {
        loadAddressFormat(activity, listener, country);
    }

    public static void loadAddressFormat(Activity activity, AddressListener listener, String country) {
        LocaleUtils.getRestInterface().getAddressFormat(country).enqueue(new Callback<AddressFormat>() {
            @Override
            public void onResponse(Call<AddressFormat> call, Response<AddressFormat> response) {
                if (response.isSuccessful()) {
                    listener.onAddressLoaded(response.body());
                } else {
                    listener.onAddressError(errorMessage(activity, response));
                }
            }

            @Override
            public void onFailure(Call<AddressFormat> call, Throwable t) {
                listener.onAddressError(activity.getString(R.string.oops_error));
            }
        });
    }

    /**
     * The last check before a checkout: the cart is sent again as it stands, so the backend
     * recalculates it. When the total changed and the listener asks for it, the user confirms the
     * new total first; otherwise the checkout goes on at once.
     */
    public static void submitPendingCart(Activity activity, long cartId, CartBackend cart, PurchaseOrderBody body, ResultListener listener) {
        listener.showLoading();
        PutCartBody putCartBody = new PutCartBody(cart.coupon_discount != null ? cart.coupon_discount.code : null, cart.shipping_country,
                cart.shipping_state, cart.ice_pack, cart.shipping_zip, null, null);
        LocaleUtils.getRestInterface().updateCart(cartId, putCartBody, getRequestTag(), null).enqueue(new Callback<CartBackend>() {
            @Override
            public void onResponse(Call<CartBackend> call, Response<CartBackend> response) {
                CartBackend updated = response.body();
                if (!response.isSuccessful() || updated == null) {
                    listener.hideLoading();
                    listener.onError(errorMessage(activity, response));
                    return;
                }
                store(updated);
                boolean totalChanged = cart.total_amount == null || updated.total_amount == null
                        ? cart.total_amount != updated.total_amount : cart.total_amount.compareTo(updated.total_amount) != 0;
                if (totalChanged) {
                    listener.onCartChanged(updated);
                }
                if (totalChanged && listener.shouldShowPriceChangeDialog()) {
                    listener.hideLoading();
                    if (updated.total_amount == null) {
                        listener.onError(activity.getString(R.string.oops_error));
                        return;
                    }
                    new AlertDialog.Builder(activity)
                            .setTitle(R.string.price_changed_title)
                            .setMessage(activity.getString(R.string.price_changed_message,
                                    androidx.activity.result.d_2.f(updated.total_amount.floatValue(), updated.currency)))
                            .setPositiveButton(R.string.confirm_purchase, new PurchaseOrderClickListener(body, updated, listener::onRetryCheckout, cartId))
                            .setNegativeButton(android.R.string.cancel, null)
                            .show();
                } else {
                    body.seen_total = updated.total_amount;
                    listener.onRetryCheckout(cartId, body);
                }
            }

            @Override
            public void onFailure(Call<CartBackend> call, Throwable t) {
                listener.hideLoading();
                listener.onError(activity.getString(R.string.oops_error));
            }
        });
    }

    /** The server's message for a failed call, or a general one. */
    public static String errorMessage(Activity activity, Response<?> response) {
        ErrorResponse error = com.google.android.play.core.appupdate.d_2.I0(response);
        return error != null && error.getError() != null && error.getError().getMessage() != null
                ? error.getError().getMessage() : activity.getString(R.string.oops_error);
    }
}
