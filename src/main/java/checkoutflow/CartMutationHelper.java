package checkoutflow;

import com.soltator.restmanager.models.CartBackend;

import app.orders.ui.PendingCartItems;

/** Runs a step of the checkout on the cart as last stored, once the screen's cart is known. */
public final class CartMutationHelper {
    private CartMutationHelper() {
    }

    /** The screen whose cart the checkout acts on. */
    public interface Target {
        CartBackend getCartBackend();
    }

    public interface CartCallback {
        void onCartReady(CartBackend cart);
    }

    /** Hands the stored copy of the target's cart to the callback; nothing happens without a cart. */
    public static void ensureCart(Target target, CartCallback callback) {
        CartBackend cart = target.getCartBackend();
        if (cart != null) {
            CartBackend stored = PendingCartItems.getCart(cart.id);
            callback.onCartReady(stored != null ? stored : cart);
        }
    }
}
