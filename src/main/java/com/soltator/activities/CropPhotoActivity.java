package com.soltator.activities;

import androidx.appcompat.app.AppCompatActivity;

import com.soltator.viewmodels.CropPhotoViewModel;

/** Crops a taken photo; its view model tells it how to finish. */
public class CropPhotoActivity extends AppCompatActivity {
    public CropPhotoViewModel cropPhotoViewModel;
}
