package com.soltator.marketsection.activities;

/**
 * Uses GrapePageDetailActivity's behaviour unchanged, as its own activity class (as RegionBrowserActivity does for
 * regions); opened from the taste preferences with the grape's object_id.
 */
public class GrapeBrowserActivity extends GrapePageDetailActivity {
}
