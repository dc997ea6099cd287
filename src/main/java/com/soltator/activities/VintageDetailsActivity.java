package com.soltator.activities;

/** A vintage's page: the wine page under the name its injector has. */
public class VintageDetailsActivity extends WineDetailsActivity {
}
