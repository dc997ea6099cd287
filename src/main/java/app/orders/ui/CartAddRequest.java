package app.orders.ui;

import android.app.Activity;
import android.content.Intent;

import com.soltator.CoreApplication;
import com.soltator.databasemanager.models.Merchant;
import com.soltator.databasemanager.models.Wine;
import com.soltator.jsonModels.MerchantCheckoutPricesAndAvailability;
import com.soltator.jsonModels.MerchantWithCheckoutPrices;
import app.ui.CartActivity;
import com.soltator.requestbodies.PostCartBody;
import com.soltator.restmanager.models.CartBackend;
import com.soltator.restmanager.models.CartItemBackend;
import com.soltator.restmanager.models.CheckoutPriceBackend;

import java.util.Currency;
import java.util.concurrent.Executors;

import d30.a0_2;
import locale.LocaleUtils;
import session.UserSession;
import soltator.web.app.R;
import viewtypes.ItemViewType;

/**
 * Puts a vintage into the shopping cart: with no price given, the first checkout price offered for
 * the vintage (by the given merchant, when one is set) is taken; the item goes to the backend and the
 * cart opens.
 */
public final class CartAddRequest {
    public final Activity activity;
    public long vintageId;
    /** The vintage the user was looking at (the cart's seen vintage); vintageId when unset. */
    public long originVintageId;
    public long wineId;
    public CheckoutPriceBackend price;
    public Long merchantId;
    public Currency currency;
    public int quantity;
    public int bottleCount;
    public String source;
    public Object searchParams;
    public Object trackingContext;
    public Wine wine;
    public String origin;
    public int position;
    public Merchant merchant;
    public CartBackend cart;
    public CartItemBackend cartItem;
    public boolean fromCart;
    public boolean editing;
    public ItemViewType smartOrderType;

    public CartAddRequest(Activity activity) {
        this.activity = activity;
    }

    public void start() {
        Executors.newSingleThreadExecutor().execute(() -> {
            CartBackend added = add();
            activity.runOnUiThread(() -> {
                if (added == null) {
                    CoreApplication.showToast(R.string.error);
                    return;
                }
                Intent intent = new Intent(activity, CartActivity.class);
                intent.putExtra("ARG_SHOPPING_CART_ID", added.id);
                activity.startActivity(intent);
            });
        });
    }

    /** The cart the item went into, or null when no price is offered or the backend refused. */
    CartBackend add() {
        String country = LocaleUtils.getCountryCode();
        String state = LocaleUtils.getState();
        long seenVintageId = originVintageId != 0 ? originVintageId : vintageId;
        try {
            CheckoutPriceBackend checkoutPrice = price;
            Long sellerId = merchantId;
            if (checkoutPrice == null) {
                MerchantCheckoutPricesAndAvailability offers = LocaleUtils.getRestInterface()
                        .getMerchantCheckoutPricesAndAvailability(vintageId, country, state).b().b;
                if (offers != null && offers.merchants_with_prices != null) {
                    for (MerchantWithCheckoutPrices offer : offers.merchants_with_prices) {
                        if (offer.prices != null && !offer.prices.isEmpty() && offer.merchant != null
                                && (merchantId == null || merchantId == offer.merchant.getId())) {
                            checkoutPrice = offer.prices.get(0);
                            sellerId = offer.merchant.getId();
                            break;
                        }
                    }
                }
                if (checkoutPrice == null) {
                    return null;
                }
            }
            int count = quantity > 0 ? quantity : bottleCount > 0 ? bottleCount : 1;
            PostCartBody body = new PostCartBody(seenVintageId, count, checkoutPrice.id, sellerId != null ? sellerId : 0);
            a0_2<CartBackend> response = LocaleUtils.getRestInterface()
                    .addItemToCart(body, country, state, UserSession.getSessionId(), source).b();
            if (!response.a() || response.b == null) {
                return null;
            }
            PendingCartItems.store(response.b);
            CoreApplication.instance.onItemAddedToCart(seenVintageId, count, checkoutPrice.id);
            return response.b;
        } catch (java.io.IOException e) {
            return null;
        }
    }
}
