package com.soltator.activities;

import androidx.appcompat.app.AppCompatActivity;

import com.lapism.searchview.SearchView;

/** Picks where a wine was scanned; a tapped suggestion goes into the search box. */
public class ScannedAtActivity extends AppCompatActivity {
    public SearchView searchView;
    public String selectedQuery;
}
