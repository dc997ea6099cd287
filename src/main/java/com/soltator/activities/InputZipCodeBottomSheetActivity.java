/*
 * Hosts InputZipCodeBottomSheetDialogFragment and hands it the country code and an optional
 * shopping cart id read from the intent.
 */
package com.soltator.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.soltator.fragments.InputZipCodeBottomSheetDialogFragment;

/** Asks for the ship-to zip code (extras: countryCode, source_string, ARG_FROM_PILL, ARG_SHOPPING_CART_ID) in its bottom sheet. */
public class InputZipCodeBottomSheetActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The sheet is shown only on first creation. After recreation the fragment manager
        // restores the sheet already shown, and showing it again would stack a second one.
        if (savedInstanceState == null) {
            InputZipCodeBottomSheetDialogFragment sheet = new InputZipCodeBottomSheetDialogFragment();
            sheet.countryCode = getIntent().getStringExtra("countryCode");
            // An absent extra gives null rather than the 0 default, so a cart id of 0 stays
            // distinct from no cart.
            sheet.cartId = getIntent().hasExtra("ARG_SHOPPING_CART_ID") ? getIntent().getLongExtra("ARG_SHOPPING_CART_ID", 0) : null;
            sheet.show(getSupportFragmentManager(), null);
        }
    }
}
