package com.soltator.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** The explore results list; androidx.activity.b_2 9 refreshes it after the price range changed. */
public class ExploreResultsActivity extends AppCompatActivity {
    public RecyclerView.Adapter<?> resultsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(resultsAdapter);
        setContentView(list);
    }
}
