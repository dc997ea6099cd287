package app.ui.listeners;

import android.content.Context;
import android.content.Intent;

import com.soltator.marketsection.activities.ShoppingCartActivity;

/** Opens the user's shopping carts. */
public final class CartBackendNavigator {
    private CartBackendNavigator() {
    }

    public static void navigate(Context context, String source) {
        Intent intent = new Intent(context, ShoppingCartActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }
}
