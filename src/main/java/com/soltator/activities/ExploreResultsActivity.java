package com.soltator.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.ExploreHost;

/**
 * Explore results for a query or filters (extras: merchant_id and the explorer's filters);
 * androidx.activity.b_2 9 refreshes the list after the price range changed.
 */
public class ExploreResultsActivity extends AppCompatActivity implements ExploreHost {
    public String searchQuery;
    public RecyclerView.Adapter<?> resultsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(resultsAdapter);
        setContentView(list);
    }

    /** Shows the results for the current query. */
    public void showResults() {
        setTitle(searchQuery);
    }
}
