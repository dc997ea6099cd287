package com.soltator.activities;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import imaging.ImageLoadCallback;
import soltator.web.app.R;

/** Preview of a scan that matched no wine: the photo, with rounded corners. */
public class UnmatchedPreviewActivity extends AppCompatActivity {
    public static int REQUEST_CODE;
    public ImageView previewImage;
    public Uri shownUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unmatched_preview);
        previewImage = findViewById(R.id.preview_image);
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
