/*
 * Sets a bare ImageView as the whole content, decodes the Uri's path on the main thread, and
 * either shows the bitmap or opens a dialog whose single button goes to ScanPreviewCloseListener.
 */
package com.soltator.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.camera.ScanPreviewCloseListener;
import soltator.web.app.R;

/** Shows a scanned photo (the intent's data, a file Uri); when it can't be read, a dialog closes the screen. */
public class ScanPreviewActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        setContentView(image);
        Uri data = getIntent().getData();
        // decodeFile answers null for a missing or undecodable file, so this one check covers that
        // case as well as an absent Uri or a Uri without a path.
        Bitmap photo = data == null || data.getPath() == null ? null : BitmapFactory.decodeFile(data.getPath());
        if (photo != null) {
            image.setImageBitmap(photo);
        } else {
            new AlertDialog.Builder(this).setMessage(R.string.oops_error)
                    .setPositiveButton(R.string.close, new ScanPreviewCloseListener(this)).show();
        }
    }
}
