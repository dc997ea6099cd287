/*
 * Keeps a wine club box's club id, club, mixed case and price tier in public fields and registers
 * a launcher for editing the selection whose result is ignored. Both tracking getters read the
 * from_management extra, so an intent without it is reported as signup.
 */
package com.soltator.marketsection.activities;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.soltator.jsonModels.IxdaTix;

import java.io.Serializable;

import analytics.Analytics;

/** A wine club box's content (extras: wine_club_id, wine_club, mixed_case, price_tier). */
public class BoxedContentActivity extends AppCompatActivity {
    public final Analytics analytics = Analytics.getInstance();
    public long clubId;
    public IxdaTix ixdaTix;
    public Serializable mixedCase;
    public int priceTier;
    /**
     * As a field initializer the launcher is registered while the activity is constructed, before
     * it starts, as registerForActivityResult requires; the empty callback drops the result.
     */
    public final ActivityResultLauncher<android.content.Intent> editSelectionLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> { });

    /** Signup and management show the box under their own events. */
    public Analytics.AnalyticsEvent getTrackingEvent() {
        // A missing extra reads as false, which picks the signup event.
        return getIntent().getBooleanExtra("from_management", false)
                ? Analytics.AnalyticsEvent.WINE_CLUB_MANAGEMENT_ACTION : Analytics.AnalyticsEvent.WINE_CLUB_SIGNUP_ACTION;
    }

    public String getTrackingType() {
        // Reads the same extra as getTrackingEvent, so the event and this label always agree.
        return getIntent().getBooleanExtra("from_management", false) ? "Subscription management" : "Signup";
    }
}
