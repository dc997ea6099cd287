package com.soltator.activities;

import androidx.appcompat.app.AppCompatActivity;

import analytics.Analytics;

/** Sign-in by email link; once signed in, a popup offers to create a password. */
public class LoginActivity extends AppCompatActivity {
    public final Analytics analytics = Analytics.getInstance();
}
