package com.soltator.checkout.activities;

import android.os.Bundle;
import android.widget.TextView;

import analytics.Analytics;

import com.soltator.activities.BaseActivity;
import com.soltator.checkout.R;

/**
 * Asks, before paying, whether the delivery address in extra "ARG_DISPLAY_ADDRESS" is right.
 * Editing answers RESULT_OK; confirming just closes. The time it opened is kept for the cooldown.
 */
public class FinalDeliveryAddressConfirmationActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final_delivery_address_confirmation);
        preferences.edit().putLong("LAST_TIME_WHEN_FINAL_DELIVERY_ADDRESS_CONFIRMATION_WAS_OPENED_IN_MILLIS", System.currentTimeMillis()).apply();
        ((TextView) findViewById(R.id.confirmation_address)).setText(getIntent().getStringExtra("ARG_DISPLAY_ADDRESS"));
        findViewById(R.id.confirmation_edit).setOnClickListener(new app.camera.DispatchingClickListener(this, 2));
        findViewById(R.id.confirmation_confirm).setOnClickListener(view -> supportFinishAfterTransition());
    }

    /** Tracks an event of this screen, with whether the user had a prefilled address and which. */
    public void trackEvent(Analytics.AnalyticsEvent event) {
        analytics.track(event, "Has user prefill", getIntent().getBooleanExtra("ARG_HAS_USER_PREFILL", false),
                "Prefill", getIntent().getStringExtra("ARG_PREFILL_PROPERTY"));
    }
}
