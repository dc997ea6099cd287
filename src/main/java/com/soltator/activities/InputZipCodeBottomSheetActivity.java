package com.soltator.activities;

import androidx.appcompat.app.AppCompatActivity;

/** Asks for the ship-to zip code (extras: countryCode, source_string, ARG_FROM_PILL). */
public class InputZipCodeBottomSheetActivity extends AppCompatActivity {
}
