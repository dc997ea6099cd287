package com.soltator.marketsection.activities;

import app.ui.RegionBaseActivity;

/**
 * Uses RegionBaseActivity's behaviour unchanged, as its own activity class.
 */
public class RegionBrowserActivity extends RegionBaseActivity {}
