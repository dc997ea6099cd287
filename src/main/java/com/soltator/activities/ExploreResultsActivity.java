package com.soltator.activities;

import androidx.appcompat.app.AppCompatActivity;

import adapters.ExploreHost;

/** Explore results for a query or filters (extras: merchant_id and the explorer's filters). */
public class ExploreResultsActivity extends AppCompatActivity implements ExploreHost {
    public String searchQuery;

    /** Shows the results for the current query. */
    public void showResults() {
        setTitle(searchQuery);
    }
}
