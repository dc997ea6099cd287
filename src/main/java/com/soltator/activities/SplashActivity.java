package com.soltator.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.soltator.ApplicationComponent;
import com.soltator.CoreApplication;
import com.soltator.retrofit.SoltatorGoRestInterface;
import com.soltator.viewModels.SplashViewModel;
import com.soltator.viewModels.SplashViewModel.StartDestination;

import app.observers.DispatchingObserver;
import app.orders.ui.Localizer;
import app.ui.dialog.DialogClickHandler;

import soltator.web.app.R;

/**
 * The launcher: shows the splash screen while SplashViewModel does the start-up work, then routes by
 * its StartDestination: a signed-in user to the home screen, anyone else to sign-in (SiSuActivity
 * for the new_app_sisu variations, else the OOTB onboarding).
 */
public class SplashActivity extends BaseActivity {
    public SharedPreferences prefs;
    public SoltatorGoRestInterface apiService;
    public Localizer config;
    public boolean loginFixPending;
    public boolean oauthRecoveryInProgress;
    public SplashViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        prefs = preferences;
        config = analysis;
        ApplicationComponent component = (ApplicationComponent) CoreApplication.instance.generatedComponent();
        apiService = component.restInterfaceProvider.get();
        viewModel = new ViewModelProvider(this).get(SplashViewModel.class);
        viewModel.getDestinationEvent().observe(this, this::route);
        viewModel.getReadyEvent().observe(this, new DispatchingObserver(this, 15));
        viewModel.getFallbackEvent().observe(this, new DispatchingObserver(this, 15));
    }

    /** Picks the destination once start-up is done; any thread may call it. */
    public void continueStartup() {
        if (oauthRecoveryInProgress) {
            return;
        }
        StartDestination destination;
        if (CoreApplication.getCurrentUserId() > 0) {
            destination = StartDestination.MainActivity;
        } else if ("no_unverified_users".equals(config.getValue("new_app_sisu")) || "with_unverified_users".equals(config.getValue("new_app_sisu"))) {
            destination = StartDestination.SiSuActivity;
        } else {
            destination = StartDestination.OOTBActivity;
        }
        viewModel.getDestinationEvent().postValue(destination);
    }

    void route(StartDestination destination) {
        Intent intent = new Intent();
        switch (destination) {
            case MainActivity:
                intent.setClassName(this, "com.soltator.activities.MainActivity");
                break;
            case SiSuActivity:
                intent.setClass(this, SiSuActivity.class);
                break;
            case OOTBActivity:
                intent.setClass(this, OOTB.class);
                break;
            case NewProfileActivity:
                intent.setClass(this, NewProfileActivity.class);
                break;
            case LoginExpiredDialog:
                // Its OK goes on to onboarding or sign-in (DialogClickHandler 3), with the launch URI.
                new AlertDialog.Builder(this).setMessage(R.string.sisu_login_expired).setCancelable(false)
                        .setPositiveButton(android.R.string.ok, new DialogClickHandler(this, 3)).show();
                return;
            default:
                // Nothing, LoadUserSettings, GetStartedWithApp: no screen of the app is named for them
                return;
        }
        // The launch URI (a deep link) goes on to the next screen.
        Uri data = getIntent().getData();
        if (data != null) {
            intent.setData(data);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.ootb_fadein, R.anim.ootb_fadeout);
        finish();
    }
}
