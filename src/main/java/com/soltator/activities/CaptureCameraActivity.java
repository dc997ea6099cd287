package com.soltator.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.soltator.camera.CameraFragment;
import com.soltator.databasemanager.models.LabelScan;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.camera.ScanType;
import app.events.ScanImageSavedEvent;
import app.events.UserVintageCreatedEvent;
import app.profile.VintageScanCountdown;
import app.profile.VintageScanFragment;
import database.AppHolder;
import events.LabelScanEvent;
import scanevents.WineListCapturedEvent;
import soltator.web.app.R;

/**
 * The scan screen: the camera for the scan type of the extra "scan_type"; each stored scan is sent to upload. A
 * single scan's progress shows over the camera (VintageScanFragment) until its upload is answered; a wine list
 * goes on to be scanned (BaseWineListScanActivity).
 */
public class CaptureCameraActivity extends AppCompatActivity {
    public static final String EXTRA_SCAN_TYPE = CameraFragment.ARG_SCAN_TYPE;

    public ScanType scanType = ScanType.SINGLE;
    /** A captured picture to store (app.dispatch.DispatchRunnable 12). */
    public Bitmap capturedImage;
    /** The progress and result of the last single scan. */
    public VintageScanFragment scanFragment;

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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserVintageCreated(UserVintageCreatedEvent event) {
        scanFragment = new VintageScanFragment();
        scanFragment.vintage = AppHolder.userVintageDao().load(event.localId);
        getSupportFragmentManager().beginTransaction().add(R.id.camera_container, scanFragment).commit();
    }

    /** The upload of the scan shown was answered: its result shows after a moment. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLabelScan(LabelScanEvent event) {
        for (LabelScan scan : event.labelScans) {
            if (scanFragment != null && scanFragment.vintage != null && scan.getLocal_id().equals(scanFragment.vintage.getLocal_label_id())) {
                scanFragment.vintage.refresh();
                new VintageScanCountdown(scanFragment, 1000, 1000, 1).start();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWineListCaptured(WineListCapturedEvent event) {
        startActivity(new Intent(this, BaseWineListScanActivity.class).putExtra("image_path", event.image.getAbsolutePath()));
    }
}
