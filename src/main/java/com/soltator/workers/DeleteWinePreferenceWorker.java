/*
 * Queues a preference id under "queue_wine_preferences" and later deletes that preference for the
 * current user, with ConnectedWorker.call choosing success, failure or retry.
 */
package com.soltator.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.WorkerParameters;

import com.soltator.CoreApplication;
import com.soltator.databasemanager.models.UserWinePreference;

import locale.LocaleUtils;

/** Removes one of the signed-in user's wine preferences on the backend. */
public class DeleteWinePreferenceWorker extends ConnectedWorker {
    public DeleteWinePreferenceWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    /**
     * The caller's policy decides what happens to pending work of that name: REPLACE cancels it,
     * KEEP drops this request if work is pending, and APPEND chains this request after it.
     */
    public static void enqueue(UserWinePreference preference, ExistingWorkPolicy policy) {
        enqueue("queue_wine_preferences", new Data.Builder().putLong("preference_id", preference.getId()).build(), DeleteWinePreferenceWorker.class, policy);
    }

    @NonNull
    @Override
    public Result doWork() {
        return call(LocaleUtils.getApi().deleteWinePreference(CoreApplication.getCurrentUserId(), getInputData().getLong("preference_id", 0L)));
    }
}
