package com.soltator.activities;

import app.camera.ScanType;

/** Compares the wines the user scanned: the scan screen in quick-compare mode (the options menu's Compare wines). */
public class CompareWinesActivity extends CaptureCameraActivity {
    public CompareWinesActivity() {
        scanType = ScanType.QUICK_COMPARE;
    }
}
