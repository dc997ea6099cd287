/*
 * Builds the settings screen: two rows open other activities, the profile fragment is added once,
 * and a switch is drawn for each notification setting that the view model publishes. Toggling a
 * switch changes the Notification object at once and sends only that setting's id and new flag to
 * the server. If the call fails or returns an error status, the flag is reverted, the list is
 * redrawn from the view model's current value and a toast is shown. The switches and the live data
 * list share the same Notification objects, so local edits show up in any redraw.
 */
package com.soltator.settings;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.ViewModelProvider;

import activities.DebugReportActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.soltator.CoreApplication;
import com.soltator.activities.AppSettingsActivity;
import com.soltator.activities.BaseActivity;
import com.soltator.jsonModels.Notification;
import com.soltator.restmanager.models.UserBackend;
import com.soltator.viewModels.SettingsViewModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import soltator.web.app.R;

/**
 * The user's settings: the notification settings that SettingsViewModel loads, each switched on when its
 * notifications reach this device (a change is saved with the user's settings); the profile settings
 * (ProfileSettingsFragment); the app's own settings and the debug report to support.
 */
public class SettingsActivity extends BaseActivity {
    public SettingsViewModel viewModel;
    public LinearLayout notificationSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        notificationSettings = findViewById(R.id.notification_settings);
        findViewById(R.id.app_settings).setOnClickListener(v -> startActivity(new Intent(this, AppSettingsActivity.class)));
        findViewById(R.id.debug_report).setOnClickListener(v -> startActivity(new Intent(this, DebugReportActivity.class)));
        viewModel = new ViewModelProvider(this).get(SettingsViewModel.class);
        // Each new list from the view model rebuilds every switch; with this activity as owner,
        // delivery stops once it is destroyed.
        viewModel.notificationsLiveData.observe(this, this::showNotificationSettings);
        // After a configuration change the fragment manager restores the existing fragment, so
        // adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.profile_settings, new ProfileSettingsFragment()).commit();
        }
    }

    public void showNotificationSettings(List<Notification> settings) {
        // Clearing first keeps each redraw from appending duplicate rows.
        notificationSettings.removeAllViews();
        for (Notification setting : settings) {
            SwitchCompat row = new SwitchCompat(this);
            row.setText(setting.getName());
            // The checked state is set before the listener is attached, so filling in a row never
            // triggers a save.
            row.setChecked(setting.isDeliverDevice());
            row.setOnCheckedChangeListener((view, checked) -> save(setting, checked));
            notificationSettings.addView(row);
        }
    }

    void save(Notification setting, boolean deliverDevice) {
        // The model is changed before the server answers and reverted in onFailure if the update
        // does not succeed.
        setting.setDeliverDevice(deliverDevice);
        // The body carries only the toggled setting, shaped as notification_settings holding a
        // one-element array of id and deliverDevice.
        JsonObject changed = new JsonObject();
        changed.addProperty("id", setting.getId());
        changed.addProperty("deliverDevice", deliverDevice);
        JsonArray notificationSettings = new JsonArray();
        notificationSettings.add(changed);
        JsonObject settings = new JsonObject();
        settings.add("notification_settings", notificationSettings);
        viewModel.api.updateUserSettings(CoreApplication.getCurrentUserId(), settings).enqueue(new Callback<UserBackend>() {
            @Override
            public void onResponse(Call<UserBackend> call, Response<UserBackend> response) {
                // An error status is treated like a network failure; t is passed as null, which
                // onFailure never reads.
                if (!response.isSuccessful()) {
                    onFailure(call, null);
                }
            }

            @Override
            public void onFailure(Call<UserBackend> call, Throwable t) {
                // Redrawing recreates the switches from the reverted model, so the toggled switch
                // flips back without calling save again.
                setting.setDeliverDevice(!deliverDevice);
                List<Notification> shown = viewModel.notificationsLiveData.getValue();
                if (shown != null) {
                    showNotificationSettings(shown);
                }
                CoreApplication.showToast(R.string.something_went_wrong_please_try_again_later);
            }
        });
    }
}
