package com.soltator.marketsection.activities;

import androidx.appcompat.app.AppCompatActivity;

/** Tells the user their report was sent; closing ends it. */
public class ReportSubmittedActivityWithBottomSheetBehaviour extends AppCompatActivity {
}
