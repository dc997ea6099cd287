package com.soltator.wine_adventure.activities;

import androidx.appcompat.app.AppCompatActivity;

/** A wine adventure (extra ARG_ADVENTURE_ID). */
public class WineAdventureActivity extends AppCompatActivity {
}
