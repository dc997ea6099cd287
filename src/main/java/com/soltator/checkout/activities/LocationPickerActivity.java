package com.soltator.checkout.activities;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.chip.Chip;

import pickup.PickupLocationsPresenter;

/**
 * The pickup-point map, whose "search this area" chip looks around the map's centre (app.camera.DispatchingClickListener 5). Its
 * map service (Google Maps) is not served: the map shows no points, so none is picked and the result is cancelled.
 */
public class LocationPickerActivity extends AppCompatActivity {
    public PickupLocationsPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout map = new FrameLayout(this);
        Chip searchChip = new Chip(this);
        searchChip.setId(com.soltator.checkout.R.id.search_this_area);
        searchChip.setText(com.soltator.checkout.R.string.search_this_area);
        map.addView(searchChip);
        setContentView(map);
        presenter = new PickupLocationsPresenter(new PickupLocationsPresenter.ViewHolder(searchChip));
        searchChip.setOnClickListener(new app.camera.DispatchingClickListener(presenter, 5));
    }
}
