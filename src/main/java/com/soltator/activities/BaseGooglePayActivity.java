package com.soltator.activities;

import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.soltator.CoreApplication;
import com.soltator.jsonModels.address.AddressFormat;
import com.soltator.requestbodies.PostCartBody;
import com.soltator.restmanager.models.CartBackend;

import app.checkout.state.CheckoutForm;
import app.orders.ui.AppConfig;
import d30.a0_2;
import d30.b_2;
import d30.d_2;
import googlepay.PaymentDetails;
import locale.LocaleUtils;
import orders.CouponSplitManager;

/**
 * An add-to-cart screen: the bottles are added to the cart; the cart that comes back is paid with Google Pay or opens the
 * upsell screen (androidx.lifecycle.p_2 8).
 */
public abstract class BaseGooglePayActivity extends AppCompatActivity {
    /** What the user chose: pay at once with Google Pay, and the bottles added. */
    public static final class CartSelection {
        public boolean payWithGooglePay;
        public int bottleAddedToCart;
    }

    public final CartSelection cartSelection = new CartSelection();
    public final MutableLiveData<CartBackend> cart = new MutableLiveData<>();
    public CartBackend cartBackend;
    public AddressFormat addressFormat;
    public PaymentDetails paymentDetails;
    public CheckoutForm checkoutForm;
    public PostCartBody postCartBody;
    public CouponSplitManager voucherCodeManager;

    /** Adds the bottles to the cart; the cart is delivered to the observer. */
    public void addToCart(PostCartBody body) {
        SharedPreferences preferences = CoreApplication.instance.getPreferences();
        voucherCodeManager = new CouponSplitManager(preferences, AppConfig.getInstance());
        postCartBody = body;
        cartSelection.bottleAddedToCart = body.bottle_count;
        cart.observe(this, new androidx.lifecycle.p_2(this, 8));
        LocaleUtils.getApi().addItemToCart(body, LocaleUtils.getCountryCode(), LocaleUtils.getState(), null, null).Q(new d_2<CartBackend>() {
            @Override
            public void e(b_2<CartBackend> call, a0_2<CartBackend> response) {
                if (response.a() && response.b != null) {
                    cart.setValue(response.b);
                }
            }

            @Override
            public void d(b_2<CartBackend> call, Throwable t) {
                CoreApplication.showNoConnection(BaseGooglePayActivity.this);
            }
        });
    }

    /** The cart now holds what was added. */
    public void updateCart(CartBackend cart) {
        cartBackend = cart;
    }
}
