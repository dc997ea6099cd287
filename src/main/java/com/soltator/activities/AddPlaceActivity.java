package com.soltator.activities;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import mapmodel.MarkerIcon;
import maps.MapController;

/** Adds a place: its name, its address and its point on the map (a long press). */
public class AddPlaceActivity extends AppCompatActivity {
    public EditText nameInput;
    public EditText addressInput;
    public View saveButton;
    public MapController map;
    public MarkerIcon markerIcon;
    public boolean locationSelected;
    public double latitude;
    public double longitude;
}
