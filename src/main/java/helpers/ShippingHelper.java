package helpers;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Shipping rows of a cart: tapping the destination asks for the zip code the cart ships to. */
public final class ShippingHelper {
    private ShippingHelper() {
    }

    /** Opens the zip code sheet from a cart row. */
    public static class ZipCodeLauncher {
        public final Context context;

        public ZipCodeLauncher(Context context) {
            this.context = context;
        }

        /** A cart's row: the country it ships to and the cart's id. */
        public static class CartInfo extends RecyclerView.ViewHolder {
            public String countryCode;
            public Long shoppingCartId;

            public CartInfo(View itemView) {
                super(itemView);
            }

            public String getCountryCode() {
                return countryCode;
            }

            public Long getShoppingCartId() {
                return shoppingCartId;
            }
        }
    }
}
