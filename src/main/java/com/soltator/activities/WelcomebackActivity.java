package com.soltator.activities;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/** Welcomes a returning user, then goes on to the home screen. */
public class WelcomebackActivity extends AppCompatActivity {
    public void proceed() {
        startActivity(new Intent().setClassName(this, "com.soltator.activities.MainActivity"));
        finish();
    }
}
