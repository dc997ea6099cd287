package com.soltator.checkout;

import androidx.appcompat.app.AppCompatActivity;

/** A cart's shipping options (extra ARG_SHOPPING_CART_ID); the picked one is the result. */
public class ShippingOptionsActivity extends AppCompatActivity {
}
