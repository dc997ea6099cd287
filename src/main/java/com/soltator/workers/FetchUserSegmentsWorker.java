/*
 * Asks the backend for the segment list of the input user id and stores it as a string set in the
 * app preferences, replacing the previous set.
 */
package com.soltator.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import com.soltator.CoreApplication;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;

import locale.LocaleUtils;

/** Loads the marketing segments of the user ("user_id") into the preferences ("user_segments"). */
public class FetchUserSegmentsWorker extends ConnectedWorker {
    public FetchUserSegmentsWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        try {
            retrofit2.Response<List<String>> response = LocaleUtils.getApi().getUserSegments(getInputData().getLong("user_id", 0L)).execute();
            // A refused or empty answer fails and is not retried.
            if (!response.isSuccessful() || response.body() == null) {
                return Result.failure();
            }
            // The list is copied into a HashSet because putStringSet takes a Set, so duplicates
            // collapse; apply writes asynchronously.
            CoreApplication.instance.getPreferences().edit().putStringSet("user_segments", new HashSet<>(response.body())).apply();
            return Result.success();
        } catch (IOException e) {
            return Result.retry();
        }
    }
}
