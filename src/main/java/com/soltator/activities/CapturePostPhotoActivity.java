package com.soltator.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.soltator.viewmodels.CapturePostPhotoViewModel;

import java.io.File;

import app.observers.DispatchingObserver;

/** Picks the photo of a post: the picked image is read into a file (androidx.lifecycle.l_2 25), which is the result. */
public class CapturePostPhotoActivity extends AppCompatActivity {
    /**
     * The two request codes tell apart, in onActivityResult, the picker's answer and the crop
     * screen's answer.
     */
    static final int PICK = 1;
    static final int CROP = 2;
    public CapturePostPhotoViewModel viewModel;
    public File photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
        viewModel = new ViewModelProvider(this).get(CapturePostPhotoViewModel.class);
        viewModel.photo.observe(this, new DispatchingObserver(this, 8));
        // Only the first creation opens the picker. After recreation the picker's answer still
        // arrives, and photo is restored from the saved path.
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK);
        } else if (savedInstanceState.getString("photo") != null) {
            photo = new File(savedInstanceState.getString("photo"));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photo != null) {
            outState.putString("photo", photo.getAbsolutePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A pick that is not RESULT_OK, or that has no data or no Uri, falls to the next branch
        // and ends the screen with RESULT_CANCELED.
        if (requestCode == PICK && resultCode == RESULT_OK && data != null && data.getData() != null) {
            new Thread(new androidx.lifecycle.l_2(25, viewModel, data.getData())).start();
        } else if (requestCode == PICK) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (requestCode == CROP) {
            // The crop screen's result code is passed on as it is, with the same path, because
            // CropPhotoActivity writes its output over its input Uri.
            setResult(resultCode, new Intent().putExtra("photo_path", photo.getAbsolutePath()));
            finish();
        }
    }

    /** The photo is ready: its file is the result, once cropped when a crop's aspect ratio is asked for. */
    public void onPhotoCaptured(File photo) {
        this.photo = photo;
        // The X extra alone decides whether to crop; putExtras(getIntent()) copies both
        // aspect-ratio extras on to the crop screen.
        if (getIntent().hasExtra("CROP_ASPECT_RATIO_X")) {
            startActivityForResult(new Intent(this, CropPhotoActivity.class).setData(android.net.Uri.fromFile(photo)).putExtras(getIntent()), CROP);
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("photo_path", photo.getAbsolutePath()));
        finish();
    }
}
