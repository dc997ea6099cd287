package com.soltator.activities;

import androidx.appcompat.app.AppCompatActivity;

/** Friends' reviews of a wine (extras: VINTAGE_ID, LOCAL_USER_VINTAGE_ID); opened from the wine page for a result. */
public class FriendsReviewActivity extends AppCompatActivity {
}
