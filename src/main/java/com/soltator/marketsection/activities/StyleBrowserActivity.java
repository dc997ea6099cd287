package com.soltator.marketsection.activities;

/**
 * Uses StylePageDetailActivity's behaviour unchanged, as its own activity class (as RegionBrowserActivity does for
 * regions); opened from the taste preferences with the style's object_id.
 */
public class StyleBrowserActivity extends StylePageDetailActivity {
}
