package com.soltator.checkout.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Map;

import app.checkout.state.CheckoutForm;
import soltator.web.app.R;

/** The delivery step after the order review: shows the address it was handed (ARG_ADDRESS_INTENT_DATA's selectedAddress). */
public class DeliveryIntermediateActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_intermediate);
        CheckoutForm form = (CheckoutForm) getIntent().getSerializableExtra("ARG_ADDRESS_INTENT_DATA");
        Map<String, String> address = form != null ? form.selectedAddress : null;
        ((TextView) findViewById(R.id.delivery_address)).setText(address != null ? TextUtils.join("\n", address.values()) : null);
    }
}
