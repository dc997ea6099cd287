package com.soltator.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.soltator.camera.CameraFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.camera.ScanType;
import app.events.ScanImageSavedEvent;
import soltator.web.app.R;

/** The scan screen: the camera for the scan type of the extra "scan_type"; each stored scan is sent to upload. */
public class CaptureCameraActivity extends AppCompatActivity {
    public static final String EXTRA_SCAN_TYPE = CameraFragment.ARG_SCAN_TYPE;

    public ScanType scanType = ScanType.SINGLE;
    /** A captured picture to store (app.dispatch.DispatchRunnable 12). */
    public Bitmap capturedImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture_camera);
        if (getIntent().getStringExtra(EXTRA_SCAN_TYPE) != null) {
            scanType = ScanType.valueOf(getIntent().getStringExtra(EXTRA_SCAN_TYPE));
        }
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.camera_container, CameraFragment.newInstance(scanType)).commit();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScanImageSaved(ScanImageSavedEvent event) {
        startActivity(new Intent(this, ScanUploadActivity.class).putExtra(ScanUploadActivity.EXTRA_IMAGE_FILE, event.file.getAbsolutePath()));
    }
}
