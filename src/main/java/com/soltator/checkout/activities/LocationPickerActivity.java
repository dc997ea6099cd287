package com.soltator.checkout.activities;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

/** The pickup-point map. Its map service (Google Maps) is not served: a plain screen that picks nothing, so the result is cancelled. */
public class LocationPickerActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
    }
}
