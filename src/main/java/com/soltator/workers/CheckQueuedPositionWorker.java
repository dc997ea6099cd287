/*
 * Asks the backend about each label scan id once per run and copies each answered match status and
 * vintage id onto the stored scan row. All checks share one unique work name, and scheduleWork
 * replaces any pending check with the new id list. While any scan has no status yet the worker
 * returns retry, so WorkManager's back-off spaces out the polls.
 */
package com.soltator.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.google.gson.JsonObject;
import com.soltator.CoreApplication;
import com.soltator.databasemanager.models.LabelScan;
import com.soltator.databasemanager.models.LabelScanDao;
import com.soltator.databasemanager.othermodels.MatchStatus;

import java.io.IOException;
import java.util.List;

import database.AppHolder;
import locale.LocaleUtils;

/**
 * Asks the backend whether uploaded label scans (by their ids) have been matched to a wine yet, and stores
 * each answer (status and vintage) with the scan; while some are still waiting, the check runs again later.
 */
public class CheckQueuedPositionWorker extends ConnectedWorker {
    public CheckQueuedPositionWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    /** context: null for the app's. */
    public static void scheduleWork(Context context, List<Long> labelScanIds) {
        long[] ids = labelScanIds.stream().mapToLong(Long::longValue).toArray();
        WorkManager.getInstance(context != null ? context : CoreApplication.getContext()).enqueueUniqueWork("queue_label_scans",
                ExistingWorkPolicy.REPLACE, request(new Data.Builder().putLongArray("label_scan_ids", ids).build(), CheckQueuedPositionWorker.class));
    }

    @NonNull
    @Override
    public Result doWork() {
        long[] ids = getInputData().getLongArray("label_scan_ids");
        boolean waiting = false;
        try {
            // A missing id array is treated as empty, which gives success with no calls.
            for (long id : ids == null ? new long[0] : ids) {
                retrofit2.Response<JsonObject> response = LocaleUtils.getApi().getLabelScan(id).execute();
                // A refused or empty answer skips the id without marking it as waiting, so on its
                // own it does not cause another run.
                if (!response.isSuccessful() || response.body() == null) {
                    continue;
                }
                JsonObject scan = response.body();
                String status = scan.has("match_status") && !scan.get("match_status").isJsonNull() ? scan.get("match_status").getAsString() : null;
                if (status == null) {
                    waiting = true;
                    continue;
                }
                // A scan with no stored row is skipped; the status string must be the name of a
                // MatchStatus constant.
                LabelScan row = AppHolder.getLabelScanDao().queryBuilder().where(LabelScanDao.Properties.Id.eq(id)).unique();
                if (row != null) {
                    row.setMatch_status(MatchStatus.valueOf(status));
                    // An absent or JSON-null vintage_id is stored as null.
                    row.setVintage_id(scan.has("vintage_id") && !scan.get("vintage_id").isJsonNull() ? scan.get("vintage_id").getAsLong() : null);
                    AppHolder.getLabelScanDao().update(row);
                }
            }
        } catch (IOException e) {
            // A network error retries the whole list, including ids already updated in this run.
            return Result.retry();
        }
        return waiting ? Result.retry() : Result.success();
    }
}
