/*
 * Jetpack App Startup initializer: fetches the shared analytics instance, tags it with the current
 * user id from CoreApplication, and returns it as this component's value.
 */
package com.soltator.startup;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import com.soltator.CoreApplication;

import java.util.Collections;
import java.util.List;

import analytics.Analytics;

/** Starts the analytics tracker for the signed-in user. */
public class AnalysisInitializer implements Initializer<Analytics> {
    @NonNull
    @Override
    public Analytics create(@NonNull Context context) {
        Analytics analytics = Analytics.getInstance();
        analytics.identifyUser(CoreApplication.getCurrentUserId());
        return analytics;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        // Nothing has to be initialized before this one.
        return Collections.emptyList();
    }
}
