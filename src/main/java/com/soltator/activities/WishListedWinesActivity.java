package com.soltator.activities;

import androidx.appcompat.app.AppCompatActivity;

/** Another user's wish list (extra arg_user_id). */
public class WishListedWinesActivity extends AppCompatActivity {
}
