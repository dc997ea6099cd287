package com.soltator.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import java.util.ArrayList;
import java.util.List;

import pager.PagingViewPager;
import pager.SearchPagerAdapter;
import soltator.web.app.R;

/** Search with tabs: the typed query goes to the shown tab. */
public class SearchWineActivity extends AppCompatActivity {
    public PagingViewPager viewPager;
    public SearchView searchView;
    public View anchorView;
    public SearchPagerAdapter pagerAdapter;
    /** The rows whose horizontal list is scrolled open; opening one closes the others. */
    public final List<View> expandedRows = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_wine);
        viewPager = findViewById(R.id.view_pager);
        searchView = findViewById(R.id.search_view);
        anchorView = searchView;
        pagerAdapter = new SearchPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
    }
}
