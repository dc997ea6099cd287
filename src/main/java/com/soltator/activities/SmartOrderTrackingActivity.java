package com.soltator.activities;

/** A debug screen: the smart order tracking. */
public class SmartOrderTrackingActivity extends BaseActivity {
}
