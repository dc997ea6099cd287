package com.soltator.marketsection.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import analytics.Analytics;

/** A wine club's page (extras: wine_club_id, wine_club, show_usp_campaign); Join opens its preview. */
public class IxdaTixMainActivity extends AppCompatActivity {
    public final Analytics analytics = Analytics.getInstance();
    public long clubId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        clubId = getIntent().getLongExtra("wine_club_id", 0L);
    }
}
