/*
 * Reads the photo file and optional coordinates from the intent into fields, runs DispatchRunnable
 * 15 with this activity, and finishes at once without setting a layout.
 */
package com.soltator.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.soltator.ApplicationComponent;
import com.soltator.CoreApplication;

import java.io.File;

import app.dispatch.DispatchRunnable;
import search.SearchLoader;

/** Queues the upload of a scanned photo (extra "image_file", with "latitude"/"longitude" when known) and closes. */
public class ScanUploadActivity extends AppCompatActivity {
    public static final String EXTRA_IMAGE_FILE = "image_file";

    public SearchLoader jobQueue;
    public File imageFile;
    public double latitude;
    public double longitude;
    public boolean uploadQueued;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        jobQueue = ((ApplicationComponent) CoreApplication.instance.generatedComponent()).searchLoaderProvider.get();
        // The image_file extra is required, since its value goes straight into the File
        // constructor.
        imageFile = new File(getIntent().getStringExtra(EXTRA_IMAGE_FILE));
        // Coordinates missing from the intent read as 0.
        latitude = getIntent().getDoubleExtra("latitude", 0);
        longitude = getIntent().getDoubleExtra("longitude", 0);
        // Runs synchronously before finish, so every field is already set when it runs.
        new DispatchRunnable(this, 15).run();
        finish();
    }
}
