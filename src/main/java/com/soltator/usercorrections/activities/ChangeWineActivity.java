/*
 * Builds the year list newest first, from the current calendar year down to 1900, and marks the
 * vintage's year when the list holds it. It then wires two exits: tapping a year ends the screen
 * with RESULT_OK. The other-wine button starts WineListForChangeWine, carrying the wine's winery
 * name and type when a wine is known.
 */
package com.soltator.usercorrections.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltator.activities.BaseActivity;
import com.soltator.activities.WineListForChangeWine;
import com.soltator.databasemanager.models.Vintage;
import com.soltator.databasemanager.models.Wine;

import java.util.Calendar;

import app.corrections.SortOptionAdapter;
import app.dispatch2.SwitchRunnable2;
import database.AppHolder;
import soltator.web.app.R;

/**
 * Correction of a rated wine (extra "vintage_id"): another year, picked on a row of years centred on the vintage's own
 * (SwitchRunnable2 12), goes back to the caller as "vintage_year"; or another wine of its winery.
 */
public class ChangeWineActivity extends BaseActivity {
    public static int yearBoxId;
    public final SortOptionAdapter yearAdapter = new SortOptionAdapter();
    public RecyclerView yearRow;
    public Vintage vintage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_wine);
        // A missing extra reads as 0. If no vintage loads, the name is not set, no year is marked
        // here, and the other-wine intent goes out with no extras.
        vintage = AppHolder.getVintageDao().load(getIntent().getLongExtra("vintage_id", 0L));
        // With current year Y the list holds Y − 1899 entries, newest first, each as text.
        for (int year = Calendar.getInstance().get(Calendar.YEAR); year >= 1900; year--) {
            yearAdapter.options.add(String.valueOf(year));
        }
        Wine wine = null;
        if (vintage != null) {
            ((TextView) findViewById(R.id.name)).setText(vintage.getName());
            // A result of -1, for a year absent from the list such as one before 1900, becomes
            // null so no position is marked.
            int selected = yearAdapter.options.indexOf(vintage.getYear());
            yearAdapter.selectedPosition = selected < 0 ? null : selected;
            wine = vintage.getLocal_wine();
        }
        // Whatever year value the adapter hands over goes back as "vintage_year" with RESULT_OK,
        // and then the screen closes.
        yearAdapter.listener = year -> {
            setResult(RESULT_OK, new Intent().putExtra("vintage_year", year));
            finish();
        };
        yearRow = findViewById(R.id.year_row);
        yearRow.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        yearRow.setAdapter(yearAdapter);
        // Posted to run on a later pass of the UI thread, after the adapter and layout manager are
        // attached.
        yearRow.post(new SwitchRunnable2(12, this, yearAdapter, yearRow));
        Intent otherWine = new Intent(this, WineListForChangeWine.class);
        if (wine != null) {
            otherWine.putExtra("winery_name", wine.getLocal_winery() == null ? null : wine.getLocal_winery().getName());
            // A wine without a type id is sent as type 1. A wine without a winery sends a null
            // name.
            otherWine.putExtra("wine_type", wine.getType_id() == null ? 1 : wine.getType_id());
        }
        // The intent is built once, before any click. When the wine was null it carries no extras.
        findViewById(R.id.another_wine).setOnClickListener(v -> startActivity(otherWine));
    }
}
