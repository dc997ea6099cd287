package com.soltator.activities;

import androidx.appcompat.app.AppCompatActivity;

/** All reviews of a wine (extras: VINTAGE_ID, LOCAL_USER_VINTAGE_ID, LABEL_ID); opened from the wine page for a result. */
public class AllReviewActivity extends AppCompatActivity {
}
