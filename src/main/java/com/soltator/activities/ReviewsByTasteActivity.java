package com.soltator.activities;

import androidx.appcompat.app.AppCompatActivity;

/** The reviews of a wine that name a flavour (extras "wine_id", "selected_flavor"). */
public class ReviewsByTasteActivity extends AppCompatActivity {
}
