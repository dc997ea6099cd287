package com.soltator.activities;

import androidx.appcompat.app.AppCompatActivity;

/** The profile's onboarding pages (extras: initial page, onboarding type). */
public class ProfileOnboardingActivity extends AppCompatActivity {
}
