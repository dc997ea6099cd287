package com.soltator.activities;

/** A vintage's page. */
public class VintageDetailsActivity extends BaseWineDetailsActivity {
}
