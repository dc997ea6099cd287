package com.soltator.marketsection.activities;

/**
 * Uses RegionPageDetailActivity's behaviour unchanged, as its own activity class.
 */
public class RegionBrowserActivity extends RegionPageDetailActivity {}
