package com.soltator.activities;

import android.content.SharedPreferences;

import analytics.Analytics;
import app.orders.ui.Localizer;

import javax.inject.Inject;

/** The base of the app's screens: the app's preferences, the analytics tracker and the remote variables. */
public class BaseActivity extends Hilt_BaseActivity {
    @Inject
    public SharedPreferences preferences;
    @Inject
    public Analytics analytics;
    @Inject
    public Localizer analysis;
}
