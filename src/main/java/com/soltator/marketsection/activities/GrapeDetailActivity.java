package com.soltator.marketsection.activities;

import ui.BaseDetailActivity;

/** A grape's detail page. */
public class GrapeDetailActivity extends BaseDetailActivity {
}
