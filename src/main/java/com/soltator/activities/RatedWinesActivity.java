package com.soltator.activities;

import androidx.appcompat.app.AppCompatActivity;

/** The wines another user rated (extra arg_user_id). */
public class RatedWinesActivity extends AppCompatActivity {
}
