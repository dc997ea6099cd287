package com.soltator.marketsection.activities;

import androidx.appcompat.app.AppCompatActivity;

import analytics.Analytics;

import com.soltator.databasemanager.models.ObjectTypeId;

/** A taste signal's screen; submitting hands the signal back. */
public class TasteProfileSearchSignalBaseActivity extends AppCompatActivity {
    /** The kind of object the signal is about. */
    public ObjectTypeId searchType;

    public Analytics.AnalyticsEvent getTrackingEventShow() {
        return Analytics.AnalyticsEvent.PROFILE_TASTE_SHOW;
    }

    public Analytics.AnalyticsEvent getTrackingEventAction() {
        return Analytics.AnalyticsEvent.PROFILE_TASTE_ACTION;
    }

    public String getTrackingTypeName() {
        return searchType == null ? null : searchType.name();
    }

    /** Hands the signal back to search with. */
    public void applySearch() {
        setResult(RESULT_OK, getIntent().putExtra("apply_search", true));
        supportFinishAfterTransition();
    }

    public void submit() {
        setResult(RESULT_OK, getIntent());
        supportFinishAfterTransition();
    }
}
