package com.soltator.marketsection.activities;

import androidx.appcompat.app.AppCompatActivity;

/** Wines offered before checkout; its one opener, androidx.lifecycle.p_2 8, is on a BaseGooglePayActivity, which no screen is. */
public class UpsellingActivity extends AppCompatActivity {
}
