package com.soltator.activities;

/** A debug screen: the smart order weights. */
public class SmartOrderWeightActivity extends BaseActivity {
}
