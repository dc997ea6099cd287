package com.soltator.marketsection.activities;

import androidx.appcompat.app.AppCompatActivity;

/** Browses grapes to add to the taste preferences (extra object_type). */
public class GrapeBrowserActivity extends AppCompatActivity {
}
