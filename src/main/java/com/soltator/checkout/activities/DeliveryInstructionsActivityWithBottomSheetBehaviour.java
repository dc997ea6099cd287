package com.soltator.checkout.activities;

import androidx.appcompat.app.AppCompatActivity;

/** The delivery instructions sheet (extras: ARG_SHOPPING_CART_ID, delivery_instructions_text). */
public class DeliveryInstructionsActivityWithBottomSheetBehaviour extends AppCompatActivity {
}
