/*
 * Calls the backend once to delete the current user's "background_image"; ConnectedWorker.call
 * fails on a refusal and retries when the backend can't be reached.
 */
package com.soltator.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import com.soltator.CoreApplication;

import locale.LocaleUtils;

/** Removes the signed-in user's profile background image on the backend. */
public class DeleteUserBackgroundImageWorker extends ConnectedWorker {
    public DeleteUserBackgroundImageWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        return call(LocaleUtils.getApi().deleteUserImage(CoreApplication.getCurrentUserId(), "background_image"));
    }
}
