package com.soltator.marketsection.activities;

import androidx.appcompat.app.AppCompatActivity;

/** Wines offered before checkout. */
public class UpsellingActivity extends AppCompatActivity {
}
