/*
 * Builds the upload from a file in the app's cache directory and passes the API call to the
 * inherited call(), whose result becomes this worker's result. The photo must be written to the
 * cache before the work runs.
 */
package com.soltator.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import com.soltator.CoreApplication;

import java.io.File;

import locale.LocaleUtils;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Uploads the user's new profile photo (the "user_profile_image" file in the cache) to the backend. */
public class UpdateUserPhotoWorker extends ConnectedWorker {
    public UpdateUserPhotoWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        File photo = new File(getApplicationContext().getCacheDir(), "user_profile_image");
        // A missing path or a directory ends the work as failed, so WorkManager does not retry it.
        if (!photo.isFile()) {
            return Result.failure();
        }
        return call(LocaleUtils.getApi().uploadUserImage(CoreApplication.getCurrentUserId(), RequestBody.create(MediaType.get("image/jpeg"), photo)));
    }
}
