package com.soltator.marketsection.activities;

import androidx.appcompat.app.AppCompatActivity;

/** Sets up the taste profile by searching wines the user likes. */
public class TasteProfileSearchActivity extends AppCompatActivity {
}
