package com.soltator.marketsection.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import analytics.Analytics;

/**
 * Explains a taste signal (extras TRACKING_EVENT_SHOW, TRACKING_EVENT_ACTION, TRACKING_TYPE_NAME, SEARCH_TYPE);
 * showing it is tracked with the signal screen's show event.
 */
public class TasteProfileSearchSignalExplainerActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object showEvent = getIntent().getSerializableExtra("TRACKING_EVENT_SHOW");
        if (savedInstanceState == null && showEvent != null) {
            Analytics.getInstance().track(showEvent, "Type", getIntent().getStringExtra("TRACKING_TYPE_NAME"));
        }
    }
}
