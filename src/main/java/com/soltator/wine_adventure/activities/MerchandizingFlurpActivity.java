package com.soltator.wine_adventure.activities;

import androidx.appcompat.app.AppCompatActivity;

/** A merchandizing story page of the adventures; its back button leaves as system back does. */
public class MerchandizingFlurpActivity extends AppCompatActivity {
    public boolean expanded;
}
