package com.soltator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import soltator.web.app.R;

/** The home screen: its action bar's options menu and its floating camera menu. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    @Rule
    public final market.FreshDatabase database = new market.FreshDatabase();

    static MainActivity home() {
        backend.LocalBackend.get();
        return Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    }

    @Test
    public void theActionBarsMenuOpensTheStorefront() {
        MainActivity home = home();
        assertTrue(home.getSupportActionBar().isShowing());
        assertTrue(shadowOf(home).getOptionsMenu().findItem(R.id.action_storefront).isVisible());
        assertEquals(View.VISIBLE, home.notificationsButton.getVisibility());

        shadowOf(home).clickMenuItem(R.id.action_storefront);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(ExploreResultsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(18554L, started.getLongExtra("merchant_id", 0L));
    }

    @Test
    public void theCameraButtonOpensTheScanMenuAndALabelScan() {
        MainActivity home = home();
        View button = ((ViewGroup) home.fabMenu).getChildAt(((ViewGroup) home.fabMenu).getChildCount() - 1);
        assertEquals(View.GONE, home.findViewById(R.id.fab_label).getVisibility());
        button.performClick(); // a device without a camera opens the menu
        assertEquals(View.VISIBLE, home.findViewById(R.id.fab_label).getVisibility());

        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        home.findViewById(R.id.fab_label).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals("com.soltator.activities.CaptureCameraActivity", started.getComponent().getClassName());
        assertEquals("SINGLE", started.getStringExtra("scan_type"));
    }
}
