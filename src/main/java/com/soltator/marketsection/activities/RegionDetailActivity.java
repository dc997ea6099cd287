package com.soltator.marketsection.activities;

import ui.BaseDetailActivity;

/** A region's detail page. */
public class RegionDetailActivity extends BaseDetailActivity {
}
