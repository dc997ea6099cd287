package com.soltator.wine_adventure.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import databinding.ActivityMerchandizingFlurpBinding;

/** A merchandizing story page of the adventures; its back button leaves as system back does. */
public class MerchandizingFlurpActivity extends AppCompatActivity {
    public ActivityMerchandizingFlurpBinding binding;
    public boolean expanded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMerchandizingFlurpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
