package com.soltator.activities;

/** A debug screen: the tracked analytics events. */
public class TrackingOverviewActivity extends BaseActivity {
}
