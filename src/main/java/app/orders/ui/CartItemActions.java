package app.orders.ui;

import com.soltator.restmanager.models.CartBackend;

/** What a cart screen does when an item is removed from the cart. */
public final class CartItemActions {
    private CartItemActions() {
    }

    /** A cart kept on the backend: told when a removal starts and what the cart is after it (null when it failed). */
    public interface CartCallback {
        void onRemoveStarted();

        void onCartChanged(CartBackend cart, boolean removed);
    }

    /** A cart kept only here: removes the vintage itself. */
    public interface RemoveListener {
        void onRemove(long vintageId);
    }
}
