package bands;

import android.content.Context;

import com.soltator.restmanager.models.CartBackend;

import java.util.List;

/** The market band showing the user's open shopping carts. */
public class ShoppingCartBand {
    public final Context context;
    public List<CartBackend> items;

    public ShoppingCartBand(Context context, List<CartBackend> items) {
        this.context = context;
        this.items = items;
    }
}
