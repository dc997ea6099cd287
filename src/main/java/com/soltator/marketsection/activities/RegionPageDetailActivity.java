package com.soltator.marketsection.activities;

import androidx.appcompat.app.AppCompatActivity;

/** The page of a wine region. */
public class RegionPageDetailActivity extends AppCompatActivity {
    /** Gets the region from the server; it is stored and shown (DispatchTask 13). */
    public static final class RegionCallback {
        public final RegionPageDetailActivity activity;

        public RegionCallback(RegionPageDetailActivity activity) {
            this.activity = activity;
        }
    }
}
