package com.soltator.marketsection.activities;

import androidx.appcompat.app.AppCompatActivity;

/** Browses wine styles to add to the taste preferences (extra object_type). */
public class StyleBrowserActivity extends AppCompatActivity {
}
