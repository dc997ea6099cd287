package com.soltator.activities;

import androidx.appcompat.app.AppCompatActivity;

/** The signed-in user's ratings. */
public class RatingListActivity extends AppCompatActivity {
}
