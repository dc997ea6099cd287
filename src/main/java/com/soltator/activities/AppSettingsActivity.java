package com.soltator.activities;

import android.content.Intent;

/** The app's own settings: the dark-mode choice and a restart that applies a change. */
public class AppSettingsActivity extends BaseActivity {
    /** The dark-mode choice by its dialog index: 0 same as the device, 1 dark, else light. */
    public final class ThemeSetting {
        public int mode;
    }

    public final class Restarter {
        public void restart() {
            Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
            if (launch == null) {
                launch = new Intent(AppSettingsActivity.this, SplashActivity.class);
            }
            startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finishAffinity();
        }
    }

    public final ThemeSetting themeSetting = new ThemeSetting();
    public final Restarter restarter = new Restarter();
}
