package app.orders.ui;

import com.soltator.CoreApplication;
import com.soltator.restmanager.models.CartBackend;

import java.util.ArrayList;

/**
 * The signed-in user's pending shopping carts. Only what the start uses is here (the shop's screens
 * bring the rest): the carts belong to a user, so with nobody signed in update empties them.
 */
public final class PendingCartItems {
    public static final ArrayList<CartBackend> carts = new ArrayList<>();

    public interface Listener {
        void onFailure(String message, String reason);
    }

    private PendingCartItems() {
    }

    public static synchronized void update(Listener listener) {
        if (CoreApplication.getCurrentUserId() <= 0) {
            carts.clear();
        }
    }
}
