package cart;

import android.content.Context;

import com.soltator.restmanager.models.CartBackend;

/** A cart's summary; "continue shopping" opens the merchant's wines. */
public class CartSummaryView {
    public final Context context;
    public final CartBackend cart;

    public CartSummaryView(Context context, CartBackend cart) {
        this.context = context;
        this.cart = cart;
    }
}
