package com.soltator.settings;

import com.soltator.activities.BaseActivity;

/** The user's settings. */
public class SettingsActivity extends BaseActivity {
}
