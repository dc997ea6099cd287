package com.soltator.marketsection.activities;

import androidx.appcompat.app.AppCompatActivity;

/** A grape's page (extra object_id). */
public class GrapePageDetailActivity extends AppCompatActivity {
}
