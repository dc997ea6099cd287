/*
 * Turns a cellar change into work input and sends it later as one backend call: q queues the
 * vintage id, count and type, and doWork sends them, with ConnectedWorker.call turning the answer
 * into success, failure or retry.
 */
package com.soltator.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.WorkerParameters;

import com.soltator.CoreApplication;
import com.soltator.databasemanager.models.UserCellar;
import com.soltator.databasemanager.models.UserVintage;

import locale.LocaleUtils;

/** Sends a change of the user's cellar (bottles of a vintage added or taken) to the backend, in order. */
public class AddCellarRecordWorker extends ConnectedWorker {
    public AddCellarRecordWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    /**
     * Appended to "queue_cellar", so cellar changes reach the backend one after another in the
     * order they were made; a null count is sent as 0.
     */
    public static void q(UserCellar record, UserVintage userVintage, boolean replace) {
        Data data = new Data.Builder()
                .putLong("vintage_id", userVintage.getVintage_id())
                .putInt("count", record.getCount() == null ? 0 : record.getCount())
                .putString("type", String.valueOf(record.getType()))
                .build();
        enqueue(data, AddCellarRecordWorker.class, "queue_cellar");
    }

    @NonNull
    @Override
    public Result doWork() {
        Data data = getInputData();
        // The user id is read when the work runs, not when it was queued.
        return call(LocaleUtils.getApi().addCellarRecord(CoreApplication.getCurrentUserId(), data.getLong("vintage_id", 0L),
                data.getInt("count", 0), data.getString("type")));
    }
}
