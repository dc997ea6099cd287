package com.soltator.activities;

import android.os.Bundle;
import android.widget.ListView;

import com.soltator.databasemanager.othermodels.WineType;

import java.util.ArrayList;

import app.ui2.ChangeWineAdapter;

/** The wines a scan can be changed to, in a list (extra "winery_name": the winery shown for wines without one). */
public class WineListForChangeWine extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        list.setAdapter(new ChangeWineAdapter(this, new ArrayList<>(), WineType.get(getIntent().getIntExtra("wine_type", 1)), getIntent().getStringExtra("winery_name")));
        setContentView(list);
    }
}
