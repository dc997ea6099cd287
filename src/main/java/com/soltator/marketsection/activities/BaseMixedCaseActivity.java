package com.soltator.marketsection.activities;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the mixed-case screens; their close button ends them. */
public class BaseMixedCaseActivity extends AppCompatActivity {
}
