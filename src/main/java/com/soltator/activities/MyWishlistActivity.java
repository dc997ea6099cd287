package com.soltator.activities;

import androidx.appcompat.app.AppCompatActivity;

/** The signed-in user's wish list. */
public class MyWishlistActivity extends AppCompatActivity {
}
