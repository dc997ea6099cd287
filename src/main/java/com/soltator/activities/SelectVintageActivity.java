package com.soltator.activities;

import android.os.Bundle;
import android.widget.ListView;

import com.soltator.databasemanager.models.Vintage;
import com.soltator.retrofit.SoltatorGoRestInterface;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.callbacks2.VintageItemClickListener;
import app.ui2.VintageYearAdapter;
import database.AppHolder;

/**
 * Picks a vintage year: for a known wine (extra "vintage_id", a vintage of it) the vintage is created on the
 * server; else the year goes back to the caller with the extras "local_wine_id" and "wine_type".
 */
public class SelectVintageActivity extends BaseActivity {
    public SoltatorGoRestInterface apiService;
    public VintageYearAdapter vintageAdapter;
    public Vintage wine;
    public long localWineId;
    public int wineType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apiService = android.support.v4.media.c_2.g();
        localWineId = getIntent().getLongExtra("local_wine_id", 0L);
        wineType = getIntent().getIntExtra("wine_type", 0);
        long vintageId = getIntent().getLongExtra("vintage_id", 0L);
        if (vintageId != 0L) {
            wine = AppHolder.getDaoSession().getVintageDao().load(vintageId);
        }
        List<Integer> years = new ArrayList<>();
        for (int year = Calendar.getInstance().get(Calendar.YEAR); year >= 1900; year--) {
            years.add(year);
        }
        vintageAdapter = new VintageYearAdapter(this, years, preferences.getString("vintage_year", null));
        ListView list = new ListView(this);
        list.setAdapter(vintageAdapter);
        list.setOnItemClickListener(new VintageItemClickListener(this));
        setContentView(list);
    }
}
