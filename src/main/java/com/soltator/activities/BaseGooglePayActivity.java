package com.soltator.activities;

import androidx.appcompat.app.AppCompatActivity;

import com.soltator.jsonModels.address.AddressFormat;
import com.soltator.requestbodies.PostCartBody;
import com.soltator.restmanager.models.CartBackend;

import app.checkout.state.CheckoutForm;
import googlepay.PaymentDetails;
import orders.CouponSplitManager;

/**
 * An add-to-cart screen, whose cart that comes back is paid with Google Pay or opens the upsell screen (androidx.lifecycle.p_2 8).
 * No screen of the app is one (the sources name none), so neither is reached.
 */
public abstract class BaseGooglePayActivity extends AppCompatActivity {
    /** What the user chose: pay at once with Google Pay, and the bottles added. */
    public static final class CartSelection {
        public boolean payWithGooglePay;
        public int bottleAddedToCart;
    }

    public final CartSelection cartSelection = new CartSelection();
    public CartBackend cartBackend;
    public AddressFormat addressFormat;
    public PaymentDetails paymentDetails;
    public CheckoutForm checkoutForm;
    public PostCartBody postCartBody;
    public CouponSplitManager voucherCodeManager;

    /** The cart now holds what was added. */
    public void updateCart(CartBackend cart) {
        cartBackend = cart;
    }
}
