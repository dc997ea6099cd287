package com.soltator.activities;

import androidx.appcompat.app.AppCompatActivity;

/** A scanned image's details; its result says what the user asked for next. */
public class MoodImageDetailsActivity extends AppCompatActivity {
    public enum ActionRequest {
        RATE_NOW, SEE_REVIEW
    }
}
