package app.orders.ui;

import com.soltator.restmanager.models.CartBackend;

/** The carts whose shipping countries are asked for: those with a merchant and items. */
public final class CartFilter {
    private CartFilter() {
    }

    public static boolean accepts(CartBackend cart) {
        return cart != null && cart.merchant_id > 0 && cart.items != null && !cart.items.isEmpty();
    }
}
