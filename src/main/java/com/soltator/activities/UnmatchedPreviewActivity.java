package com.soltator.activities;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.soltator.Tracking;
import com.soltator.fragments.ScanningFragmentForRetake;

import app.camera.ScanType;
import app.tasks.TaskRunnable;
import imaging.ImageLoadCallback;
import navigation.UserProfileNavigator;
import soltator.web.app.R;

/** Preview of a scan that matched no wine (the photo, the intent's data, with rounded corners) and its retake. */
public class UnmatchedPreviewActivity extends AppCompatActivity implements ScanningFragmentForRetake.RetakeHost {
    public static int REQUEST_CODE;
    public ImageView previewImage;
    public Uri shownUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unmatched_preview);
        previewImage = findViewById(R.id.preview_image);
        new TaskRunnable(17, this, getIntent().getData()).run();
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.retake_container, new ScanningFragmentForRetake()).commit();
        }
    }

    /** Another photo of the label: the camera opens again. */
    @Override
    public void onRetakeClicked() {
        Tracking.eventProperties.put("Retake", "true");
        UserProfileNavigator.openCamera(this, ScanType.SINGLE);
        finish();
    }

    /** Keeps the uri of the photo once it is shown. */
    public static final class PreviewLoadCallback implements ImageLoadCallback {
        private final UnmatchedPreviewActivity activity;
        private final Uri uri;

        public PreviewLoadCallback(UnmatchedPreviewActivity activity, Uri uri) {
            this.activity = activity;
            this.uri = uri;
        }

        @Override
        public void onSuccess() {
            activity.shownUri = uri;
        }

        @Override
        public void onError(Exception e) {
            activity.shownUri = null;
        }
    }
}
