package com.soltator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.soltator.CoreApplication;

import java.util.Collections;

import app.config.CommentTask;
import locale.LocaleUtils;
import app.orders.ui.TweakStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    CoreApplication app;

    @Before
    public void setUp() {
        backend.LocalBackend.get();
        // Signed out: no earlier test's access token (the start's user sync would sign its user in).
        LocaleUtils.accessTokens = null;
        // A fresh install: no remote config values yet (the remote config is one per process).
        CommentTask.getInstance().getHandler.activeCache = null;
        CommentTask.getInstance().getHandler.defaultsCache = null;
        app = (CoreApplication) RuntimeEnvironment.getApplication();
    }

    /** Launches the app as the launcher does and returns the screen the splash routes to. */
    private Intent route(Intent launch) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    private Intent launch() {
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    @Test
    public void freshInstallGoesToOnboarding() {
        Intent next = route(launch());
        assertEquals(OOTB.class.getName(), next.getComponent().getClassName());
        // The splash's start-up work ran: the first launch is recorded.
        assertTrue(app.getPreferences().getLong("notification_cutoff_date", 0L) > 0L);
    }

    @Test
    public void signedInUserGoesHomeWithTheDeepLink() {
        app.getPreferences().edit().putLong("userId", 7L).commit();
        Intent next = route(launch().setData(Uri.parse("soltator://wines/1")));
        assertEquals("com.soltator.activities.MainActivity", next.getComponent().getClassName());
        assertEquals(Uri.parse("soltator://wines/1"), next.getData());
    }

    @Test
    public void sisuVariationGoesToSignIn() {
        new TweakStore(app.getPreferences()).setOverrides(Collections.singletonMap("new_app_sisu", "with_unverified_users"));
        Intent next = route(launch());
        assertEquals("com.soltator.activities.SiSuActivity", next.getComponent().getClassName());
    }
}
