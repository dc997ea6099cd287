package com.soltator.marketsection.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import analytics.Analytics;

import com.soltator.databasemanager.models.ObjectTypeId;
import com.soltator.databasemanager.models.TypeOf;

/**
 * The user's wine preference for one taste profile object (extras "taste profile search type", "taste profile
 * search type id" and "type_of"); removing it closes the screen with RESULT_OK.
 */
public class TasteProfileSearchUserWinePreferenceActivity extends AppCompatActivity {
    public ObjectTypeId searchType;
    public long objectId;
    public TypeOf typeOf;
    public String searchName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchType = (ObjectTypeId) getIntent().getSerializableExtra("taste profile search type");
        objectId = getIntent().getLongExtra("taste profile search type id", 0L);
        typeOf = (TypeOf) getIntent().getSerializableExtra("type_of");
    }

    public Analytics.AnalyticsEvent getTrackingEvent() {
        return Analytics.AnalyticsEvent.PROFILE_TASTE_ACTION;
    }

    public String getTrackingType() {
        return searchType == null ? null : searchType.name();
    }

    /** The tracking property that carries the object's id, e.g. "GRAPE id". */
    public String getObjectKey() {
        return getTrackingType() + " id";
    }

    public long getObjectValue() {
        return objectId;
    }

    public String getPageName() {
        return getClass().getSimpleName();
    }
}
