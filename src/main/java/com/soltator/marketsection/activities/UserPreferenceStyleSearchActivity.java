package com.soltator.marketsection.activities;

import androidx.appcompat.app.AppCompatActivity;

/** Searches styles, regions or grapes (extra object_type) to add to a preference group (extra wine_preference_group). */
public class UserPreferenceStyleSearchActivity extends AppCompatActivity {
}
