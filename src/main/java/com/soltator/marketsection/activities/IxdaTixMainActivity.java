package com.soltator.marketsection.activities;

import androidx.appcompat.app.AppCompatActivity;

/** A wine club's page (extras: wine_club_id, wine_club, show_usp_campaign). */
public class IxdaTixMainActivity extends AppCompatActivity {
}
