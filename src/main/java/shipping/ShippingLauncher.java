package shipping;

import android.app.Activity;

/** Opens a cart's shipping options for its result. */
public class ShippingLauncher {
    public final Activity context;
    public final long cartId;

    public ShippingLauncher(Activity context, long cartId) {
        this.context = context;
        this.cartId = cartId;
    }
}
