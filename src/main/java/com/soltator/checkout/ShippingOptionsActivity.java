/*
 * Fetches the pending cart named by the extra and shows one radio button per carrier service, with
 * the cart's current service checked. A tap sends a cart update carrying that service. A good
 * reply stores the returned cart and closes with RESULT_OK. An error reply shows the server's
 * message and a network failure shows a generic one, and both leave the screen open for another
 * tap.
 */
package com.soltator.checkout;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;

import com.soltator.databasemanager.othermodels.CarrierService;
import com.soltator.requestbodies.PutCartBody;
import com.soltator.restmanager.models.CartBackend;

import app.orders.ui.MessageUtils;
import app.orders.ui.PendingCartItems;
import locale.LocaleUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** A cart's shipping options (extra ARG_SHOPPING_CART_ID); the picked one goes with the cart, and the changed cart is the result. */
public class ShippingOptionsActivity extends AppCompatActivity {
    public CartBackend cart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the extra the id is 0. A null cart, or one without a carrier list, closes the
        // screen before any view is set, so the caller gets RESULT_CANCELED.
        cart = PendingCartItems.getCart(getIntent().getLongExtra("ARG_SHOPPING_CART_ID", 0));
        if (cart == null || cart.carrier_service_details == null) {
            finish();
            return;
        }
        LinearLayout options = new LinearLayout(this);
        options.setOrientation(LinearLayout.VERTICAL);
        for (CarrierService service : cart.carrier_service_details) {
            RadioButton option = new RadioButton(this);
            option.setText(service.carrierDisplayName);
            // Compared by system id, so a service without one is never checked.
            option.setChecked(service.carrierServiceSystemId != null && service.carrierServiceSystemId.equals(cart.carrier_service_system_id));
            option.setOnClickListener(view -> choose(service));
            options.addView(option);
        }
        setContentView(options);
    }

    void choose(CarrierService service) {
        // The coupon code, country, state, ice pack and zip are re-sent from the cart as they
        // stand, and only the service id comes from the tap. With no coupon, the code is sent as
        // null.
        PutCartBody body = new PutCartBody(cart.coupon_discount != null ? cart.coupon_discount.code : null, cart.shipping_country, cart.shipping_state,
                cart.ice_pack, cart.shipping_zip, service.carrierServiceSystemId, null);
        LocaleUtils.getRestInterface().updateCart(cart.id, body, PendingCartItems.getRequestTag(), null).enqueue(new Callback<CartBackend>() {
            @Override
            public void onResponse(Call<CartBackend> call, Response<CartBackend> response) {
                if (response.isSuccessful() && response.body() != null) {
                    PendingCartItems.store(response.body());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    MessageUtils.showText(ShippingOptionsActivity.this, PendingCartItems.errorMessage(ShippingOptionsActivity.this, response));
                }
            }

            @Override
            public void onFailure(Call<CartBackend> call, Throwable t) {
                MessageUtils.showMessage(ShippingOptionsActivity.this, R.string.oops_error);
            }
        });
    }
}
