package com.soltator.activities;

import androidx.appcompat.app.AppCompatActivity;

/** The other vintages of a wine in the user's log (extras: title, arg_vintage_detail_type, VINTAGE_ID, wine_id). */
public class MyLogRelatedWines extends AppCompatActivity {
}
