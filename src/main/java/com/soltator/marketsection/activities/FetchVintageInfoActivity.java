package com.soltator.marketsection.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.orders.ui.PageSource;

/** Opens the wine page of a vintage not stored on the device (extras VINTAGE_ID, FROM_SCREEN); the wine page loads it. */
public class FetchVintageInfoActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent();
        intent.setClassName(this, "com.soltator.activities.WineDetailsActivity");
        intent.putExtra("VINTAGE_ID", getIntent().getLongExtra("VINTAGE_ID", 0L));
        PageSource source = (PageSource) getIntent().getSerializableExtra("FROM_SCREEN");
        if (source != null) {
            intent.putExtra("source", source.label);
        }
        startActivity(intent);
        finish();
    }
}
