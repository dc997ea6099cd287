/*
 * Both methods start CartActivity from the given context. navigate passes where the checkout was
 * entered from as "checkout_source", while open passes the cart's id as "ARG_SHOPPING_CART_ID".
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;

import app.ui.CartActivity;
import com.soltator.restmanager.models.CartBackend;

/** Opens the user's shopping carts. */
public final class CartBackendNavigator {
    /**
     * Only static methods, so there are no instances.
     */
    private CartBackendNavigator() {
    }

    public static void navigate(Context context, String source) {
        Intent intent = new Intent(context, CartActivity.class);
        intent.putExtra("checkout_source", source);
        context.startActivity(intent);
    }

    /** Opens one of the user's carts. */
    public static void open(Context context, CartBackend cart) {
        Intent intent = new Intent(context, CartActivity.class);
        intent.putExtra("ARG_SHOPPING_CART_ID", cart.id);
        context.startActivity(intent);
    }
}
