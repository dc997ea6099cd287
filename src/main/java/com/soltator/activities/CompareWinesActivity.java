package com.soltator.activities;

/** Compares the wines the user scanned. */
public class CompareWinesActivity extends BaseActivity {
}
