package com.soltator.checkout.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import app.checkout.state.CheckoutForm;
import app.orders.ui.PendingCartItems;
import com.soltator.jsonModels.PurchaseOrderBody;
import com.soltator.restmanager.models.CartBackend;
import ordersummary.AddressFragment;
import soltator.web.app.R;

/**
 * The delivery step after the order review: the delivery address, typed in or found by the address finder, starting from
 * the one it was handed (ARG_ADDRESS_INTENT_DATA's selectedAddress); it ships to the cart's zip code and country. The billing
 * step follows, and the form comes back to the review with the purchase order it makes (ARG_ADDRESS_INTENT_DATA, PURCHASE_ORDER).
 */
public class DeliveryIntermediateActivity extends AppCompatActivity {
    static final int FIND_ADDRESS = 1;
    static final int BILLING = 2;
    static final String[] FIELDS = {"name", "street", "city", "email"};
    public CheckoutForm form;
    public final Map<String, EditText> inputs = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_intermediate);
        form = (CheckoutForm) getIntent().getSerializableExtra("ARG_ADDRESS_INTENT_DATA");
        if (form == null) {
            form = new CheckoutForm();
        }
        int[] ids = {R.id.delivery_name, R.id.delivery_street, R.id.delivery_city, R.id.delivery_email};
        for (int i = 0; i < FIELDS.length; i++) {
            EditText input = findViewById(ids[i]);
            input.setText(form.selectedAddress != null ? form.selectedAddress.get(FIELDS[i]) : null);
            inputs.put(FIELDS[i], input);
        }
        findViewById(R.id.delivery_find).setOnClickListener(view -> startActivityForResult(new Intent(this, AddressFinderActivity.class), FIND_ADDRESS));
        findViewById(R.id.delivery_continue).setOnClickListener(view -> continueToBilling());
    }

    /** The address as typed, shipped to the cart's zip code and country; the billing step starts from it. */
    void continueToBilling() {
        CartBackend cart = PendingCartItems.getCart(getIntent().getLongExtra("ARG_SHOPPING_CART_ID", 0));
        String country = getIntent().getStringExtra("countryCode");
        HashMap<String, String> address = new HashMap<>();
        for (String field : FIELDS) {
            address.put(field, inputs.get(field).getText().toString().trim());
        }
        address.put("zip", cart != null ? cart.shipping_zip : null);
        address.put("country", country);
        form.shippingAddress = address;
        Intent billing = new Intent(this, AddressFragment.class);
        billing.putExtra("checkout_form", form);
        billing.putExtra("country_code", country);
        billing.putExtra("initial_country_code", country);
        startActivityForResult(billing, BILLING);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == FIND_ADDRESS) {
            inputs.get("street").setText(data.getStringExtra("address"));
        } else if (requestCode == BILLING) {
            // Billing at the delivery address unless another one was entered.
            HashMap<String, String> billing = (HashMap<String, String>) data.getSerializableExtra("billing_address");
            form.billingAddress = billing != null && !billing.isEmpty() ? billing : form.shippingAddress;
            PurchaseOrderBody body = new PurchaseOrderBody();
            body.shipping.fullAddress = form.shippingAddress;
            body.shipping.email = form.shippingAddress.get("email");
            body.payment.fullAddress = form.billingAddress;
            setResult(RESULT_OK, new Intent().putExtra("ARG_ADDRESS_INTENT_DATA", form).putExtra("PURCHASE_ORDER", body));
            finish();
        }
    }
}
