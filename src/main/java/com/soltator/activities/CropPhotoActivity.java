package com.soltator.activities;

import androidx.appcompat.app.AppCompatActivity;

import com.soltator.viewmodels.CropPhotoViewModel;
import com.yalantis.ucrop.UCropFragment;

/** Crops a taken photo; its view model tells it how to finish. */
public class CropPhotoActivity extends AppCompatActivity {
    public CropPhotoViewModel cropPhotoViewModel;
    /** The crop view (app.observers.DispatchingObserver 9 makes it usable again). */
    public UCropFragment uCropFragment;
}
