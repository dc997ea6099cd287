package com.soltator.activities;

import androidx.appcompat.app.AppCompatActivity;

/** A wine's page (extras: VINTAGE_ID, LOCAL_USER_VINTAGE_ID, source). */
public class WineDetailsActivity extends AppCompatActivity {
}
