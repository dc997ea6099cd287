package com.soltator.activities;

import androidx.appcompat.app.AppCompatActivity;

/** Adds the price paid for a logged wine (extras: from, LOCAL_USER_VINTAGE_ID, local_label_id). */
public class AddPriceActivity extends AppCompatActivity {
}
