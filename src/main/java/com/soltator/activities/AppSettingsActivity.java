/*
 * Lets the user pick dark, light or device-following theme, and applies the pick by restarting the
 * app. onCreate maps the current default night mode to a dialog index kept in themeSetting, and
 * the dialog shows that index preselected. Restarter turns the index back into a night mode, sets
 * it app-wide and relaunches the app in a fresh task.
 */
package com.soltator.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import app.ui.dialog.ChoiceClickHandler;
import app.ui.dialog.DialogClickHandler;
import app.ui.dialog.DismissClickListener;
import soltator.web.app.R;

/**
 * The app's own settings: the dark-mode choice (its dialog) and a restart that applies a change.
 */
public class AppSettingsActivity extends BaseActivity {
    /** The dark-mode choice by its dialog index: 0 same as the device, 1 dark, else light. */
    public final class ThemeSetting {
        public int mode;
    }

    public final class Restarter {
        public void restart() {
            // This round-trips with onCreate: index 1 gives MODE_NIGHT_YES and 2 gives
            // MODE_NIGHT_NO, which onCreate maps back to 1 and 2, while 0 gives follow-system.
            AppCompatDelegate.setDefaultNightMode(themeSetting.mode == 0 ? AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                    : themeSetting.mode == 1 ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
            Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
            // The package's launch intent can be null, so the splash screen is started directly
            // instead.
            if (launch == null) {
                launch = new Intent(AppSettingsActivity.this, SplashActivity.class);
            }
            // NEW_TASK with CLEAR_TASK drops the old back stack, and finishAffinity closes this
            // task's activities, so screens reopen under the new night mode.
            startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finishAffinity();
        }
    }

    public final ThemeSetting themeSetting = new ThemeSetting();
    public final Restarter restarter = new Restarter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_settings);
        int nightMode = AppCompatDelegate.getDefaultNightMode();
        // Night modes other than YES and NO, such as follow-system or unspecified, map to index 0.
        themeSetting.mode = nightMode == AppCompatDelegate.MODE_NIGHT_YES ? 1 : nightMode == AppCompatDelegate.MODE_NIGHT_NO ? 2 : 0;
        findViewById(R.id.dark_mode).setOnClickListener(v -> new AlertDialog.Builder(this)
                .setTitle(R.string.dark_mode)
                .setSingleChoiceItems(R.array.dark_mode_choices, themeSetting.mode, new DialogClickHandler(this, 2))
                .setPositiveButton(R.string.restart, new ChoiceClickHandler(this, 3))
                .setNegativeButton(android.R.string.cancel, new DismissClickListener())
                .show());
    }
}
