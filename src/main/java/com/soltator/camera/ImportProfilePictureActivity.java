package com.soltator.camera;

import android.content.Intent;

/**
 * Picks the user's profile picture and prepares it in the background (androidx.lifecycle.l_2 9): turned upright,
 * scaled to 400 by 400 at most, then uploaded for a signed-in user or returned under "RESULT_IMAGE".
 */
public class ImportProfilePictureActivity extends ImportPictureActivity {
    public static final int REQUEST_CODE = 7001;

    @Override
    protected void onPicked(Intent data) {
        new Thread(new androidx.lifecycle.l_2(9, this, data)).start();
    }
}
