package com.soltator.checkout.activities;

import androidx.appcompat.app.AppCompatActivity;

/** Shown once a wine-club subscription is made; the outcome's message comes in a dialog. */
public class IxdaTixSubscriptionSuccessActivity extends AppCompatActivity {
}
