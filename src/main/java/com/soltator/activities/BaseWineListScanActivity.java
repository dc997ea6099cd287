package com.soltator.activities;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

/**
 * A scanned wine list (extra "image_path"): the photo is scaled down in the background (androidx.activity.b_2 12)
 * and the scaled copy shown; the list's result follows (WineListResultActivity, given the photo as "high_res_image").
 */
public class BaseWineListScanActivity extends AppCompatActivity {
    public static final int CLASS_INIT = 0;
    public File highResImageFile;
    public File scaledImageFile;
    public ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageView = new ImageView(this);
        setContentView(imageView);
        highResImageFile = new File(getIntent().getStringExtra("image_path"));
        new Thread(new androidx.activity.b_2(this, 12)).start();
    }

    /** Shows the scaled copy, when there is one, and goes on to the list's result in its place. */
    public void showScaledImage() {
        if (scaledImageFile != null && scaledImageFile.exists()) {
            imageView.setImageBitmap(BitmapFactory.decodeFile(scaledImageFile.getAbsolutePath()));
        }
        startActivity(new Intent(this, WineListResultActivity.class).putExtra("high_res_image", highResImageFile));
        finish();
    }
}
