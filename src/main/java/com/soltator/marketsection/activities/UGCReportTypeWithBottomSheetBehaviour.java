package com.soltator.marketsection.activities;

import androidx.appcompat.app.AppCompatActivity;

/** Picks what a report about user content is about; closing ends it. */
public class UGCReportTypeWithBottomSheetBehaviour extends AppCompatActivity {
}
