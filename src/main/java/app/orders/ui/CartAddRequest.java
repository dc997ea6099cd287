package app.orders.ui;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.soltator.CoreApplication;
import com.soltator.databasemanager.models.Merchant;
import com.soltator.databasemanager.models.Wine;
import com.soltator.fragments.QuantityPickerBottomSheetDialogFragment;
import com.soltator.jsonModels.MerchantCheckoutPricesAndAvailability;
import com.soltator.jsonModels.MerchantWithCheckoutPrices;
import com.soltator.restmanager.jsonModels.PriceAvailabilityResponse;
import app.ui.CartActivity;
import com.soltator.requestbodies.PostCartBody;
import com.soltator.restmanager.models.CartBackend;
import com.soltator.restmanager.models.CartItemBackend;
import com.soltator.restmanager.models.CheckoutPriceBackend;

import java.util.Currency;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.callbacks2.MerchantPricesListener;
import app.events.QuantityPickedEvent;
import retrofit2.Response;
import locale.LocaleUtils;
import ordersummary.CheckoutReviewOrderActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import session.UserSession;
import soltator.web.app.R;
import viewtypes.ItemViewType;

/**
 * Puts a vintage into the shopping cart: the quantity is picked first unless given; with no price given, the first checkout
 * price offered for the vintage (by the given merchant, when one is set) is taken; the item goes to the backend and the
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

    /** The quantity picker this request waits on, while it is shown. */
    public QuantityPickerBottomSheetDialogFragment picker;

    /**
     * Without a quantity given, the bottles are first picked on the quantity picker (the price handed on, else the
     * vintage's checkout prices loaded for it); the picked quantity comes back as a QuantityPickedEvent.
     */
    public void start() {
        if (quantity > 0 || !(activity instanceof FragmentActivity)) {
            send();
            return;
        }
        picker = new QuantityPickerBottomSheetDialogFragment();
        picker.vintageId = vintageId;
        picker.merchantId = merchantId;
        picker.source = source;
        picker.itemId = cartItem != null ? cartItem.id : 0;
        // An item of the cart is quoted again at the bottles it has.
        picker.requestId = bottleCount;
        EventBus.getDefault().register(this);
        picker.getLifecycle().addObserver((LifecycleEventObserver) (owner, lifecycleEvent) -> {
            if (lifecycleEvent == Lifecycle.Event.ON_DESTROY && EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        });
        picker.show(((FragmentActivity) activity).getSupportFragmentManager(), "QuantityPicker");
        if (price != null) {
            picker.selectedPrice = price;
            picker.selectPrice(price.id);
            return;
        }
        ExecutorService priceExecutor = Executors.newSingleThreadExecutor();
        priceExecutor.execute(new MerchantPriceLoader(vintageId, activity.getResources(), new PickerPrices(),
                wineId != 0 ? Long.valueOf(wineId) : null, LocaleUtils.getCountryCode()));
        priceExecutor.shutdown();
    }

    /** The vintage's checkout prices, loaded for the picker (SwitchRunnable2 8); none, or a failed load, ends it with an error. */
    final class PickerPrices implements MerchantPricesListener {
        @Override
        public void onPricesLoaded(MerchantCheckoutPricesAndAvailability offers, Long exclusivePriceId) {
            if (offers == null || offers.merchants_with_prices == null || offers.merchants_with_prices.isEmpty()) {
                CoreApplication.showToast(R.string.error);
                EventBus.getDefault().unregister(CartAddRequest.this);
                picker.dismiss();
                return;
            }
            picker.presenter.prices.setValue(offers);
        }

        @Override
        public void onPriceAvailability(PriceAvailabilityResponse response) {
        }
    }

    /** The quantity picked on this request's picker: the bottles go into the cart at the price it shows. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(QuantityPickedEvent event) {
        if (picker == null || !picker.isAdded()) {
            EventBus.getDefault().unregister(this);
            return;
        }
        // Another picker's choice (its bottles, bottle type or item differ from what this one shows) is not this request's.
        if (event.quantity != picker.quantity || event.bottleType != picker.bottleType || event.itemId != picker.itemId) {
            return;
        }
        EventBus.getDefault().unregister(this);
        quantity = event.quantity;
        price = picker.selectedPrice;
        if (picker.merchantId != null) {
            merchantId = picker.merchantId;
        }
        send();
    }

    /**
     * Sends the item to the backend. An edit of a cart's item takes the item out and puts it back with the new quantity, and the
     * screen of that cart shows it; otherwise the cart opens.
     */
    void send() {
        ExecutorService sendExecutor = Executors.newSingleThreadExecutor();
        sendExecutor.execute(() -> {
            CartBackend added = fromCart && editing && cartItem != null ? edit() : add();
            activity.runOnUiThread(() -> {
                if (added == null) {
                    CoreApplication.showToast(R.string.error);
                    return;
                }
                if (fromCart && activity instanceof CartActivity) {
                    ((CartActivity) activity).refreshCart(added.id, ((CartActivity) activity).checkoutSource);
                } else if (fromCart && activity instanceof CheckoutReviewOrderActivity) {
                    ((CheckoutReviewOrderActivity) activity).onCartUpdated(added);
                } else {
                    Intent intent = new Intent(activity, CartActivity.class);
                    intent.putExtra("ARG_SHOPPING_CART_ID", added.id);
                    activity.startActivity(intent);
                }
            });
        });
        sendExecutor.shutdown();
    }

    /** The cart's item taken out, then added with the picked quantity; null when the backend refused either. */
    CartBackend edit() {
        try {
            Response<CartBackend> removed = LocaleUtils.getRestInterface().deleteCartItem(cart.id, cartItem.id).execute();
            if (!removed.isSuccessful() || removed.body() == null) {
                return null;
            }
            PendingCartItems.store(removed.body());
        } catch (java.io.IOException e) {
            return null;
        }
        return add();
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
                        .getMerchantCheckoutPricesAndAvailability(vintageId, country, state).execute().body();
                MerchantWithCheckoutPrices offer = offerOf(offers, merchantId);
                if (offer == null) {
                    return null;
                }
                checkoutPrice = offer.prices.get(0);
                sellerId = offer.merchant.getId();
            }
            int count = quantity > 0 ? quantity : bottleCount > 0 ? bottleCount : 1;
            PostCartBody body = new PostCartBody(seenVintageId, count, checkoutPrice.id, sellerId != null ? sellerId : 0);
            Response<CartBackend> response = LocaleUtils.getRestInterface()
                    .addItemToCart(body, country, state, UserSession.getSessionId(), source).execute();
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            PendingCartItems.store(response.body());
            CoreApplication.instance.onItemAddedToCart(seenVintageId, count, checkoutPrice.id);
            return response.body();
        } catch (java.io.IOException e) {
            return null;
        }
    }

    /** The first merchant's offer with prices (the given merchant's, when one is given), or null. */
    public static MerchantWithCheckoutPrices offerOf(MerchantCheckoutPricesAndAvailability offers, Long merchantId) {
        if (offers != null && offers.merchants_with_prices != null) {
            for (MerchantWithCheckoutPrices offer : offers.merchants_with_prices) {
                if (offer.prices != null && !offer.prices.isEmpty() && offer.merchant != null
                        && (merchantId == null || merchantId.equals(offer.merchant.getId()))) {
                    return offer;
                }
            }
        }
        return null;
    }
}
