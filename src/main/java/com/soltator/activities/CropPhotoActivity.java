package com.soltator.activities;

import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.soltator.viewmodels.CropPhotoViewModel;
import com.yalantis.ucrop.UCropFragment;
import com.yalantis.ucrop.UCropFragmentCallback;

import java.io.File;

import app.click.ClickActionListener;
import app.observers.DispatchingObserver;
import soltator.web.app.R;

/**
 * Crops a taken photo (the intent's data, a file Uri) in place, to the aspect ratio of the extras
 * "CROP_ASPECT_RATIO_X"/"CROP_ASPECT_RATIO_Y" when given; its view model tells it how to finish (app.observers.
 * DispatchingObserver 9): RESULT_OK once the photo is cropped.
 */
public class CropPhotoActivity extends BaseActivity implements UCropFragmentCallback {
    public CropPhotoViewModel cropPhotoViewModel;
    /** The crop view (app.observers.DispatchingObserver 9 makes it crop). */
    public UCropFragment uCropFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_photo);
        cropPhotoViewModel = new ViewModelProvider(this).get(CropPhotoViewModel.class);
        cropPhotoViewModel.action.observe(this, new DispatchingObserver(this, 9));
        Bundle arguments = new Bundle();
        arguments.putParcelable(UCropFragment.EXTRA_INPUT_URI, getIntent().getData());
        arguments.putParcelable(UCropFragment.EXTRA_OUTPUT_URI, getIntent().getData());
        arguments.putFloat(UCropFragment.EXTRA_ASPECT_RATIO_X, getIntent().getFloatExtra("CROP_ASPECT_RATIO_X", 0));
        arguments.putFloat(UCropFragment.EXTRA_ASPECT_RATIO_Y, getIntent().getFloatExtra("CROP_ASPECT_RATIO_Y", 1));
        uCropFragment = UCropFragment.newInstance(arguments);
        getSupportFragmentManager().beginTransaction().add(R.id.crop_container, uCropFragment).commit();
        findViewById(R.id.crop_done).setOnClickListener(v -> cropPhotoViewModel.action.setValue(CropPhotoViewModel.Action.EnableCrop));
    }

    @Override
    public void L1(boolean showLoader) {
        findViewById(R.id.crop_done).setEnabled(!showLoader);
    }

    /** The cropped photo (null when it could not be cropped) ends the screen (app.click.ClickActionListener 3). */
    @Override
    public void onCropFinish(Uri output) {
        new ClickActionListener(3, this, output == null ? null : new File(output.getPath())).onClick(findViewById(R.id.crop_done));
    }
}
