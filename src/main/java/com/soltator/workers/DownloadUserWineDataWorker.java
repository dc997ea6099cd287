/*
 * Fetches the current user's vintage list and upserts one local row per entry, keyed by the
 * backend id. Rows missing from the answer are left as they are.
 */
package com.soltator.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ExistingWorkPolicy;
import androidx.work.WorkerParameters;

import com.soltator.CoreApplication;
import com.soltator.databasemanager.models.UserVintage;
import com.soltator.databasemanager.models.UserVintageDao;
import com.soltator.restmanager.models.UserVintageBackend;

import java.io.IOException;
import java.util.List;

import database.AppHolder;
import locale.LocaleUtils;

/** Downloads the signed-in user's wines into the database: a wine already stored (same id) is updated. */
public class DownloadUserWineDataWorker extends ConnectedWorker {
    public DownloadUserWineDataWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    public static void enqueue() {
        // KEEP ignores this request while a download is pending or running, so repeated calls
        // don't stack.
        enqueueUniqueWork("DownloadUserWineDataWorker", DownloadUserWineDataWorker.class, ExistingWorkPolicy.KEEP);
    }

    @NonNull
    @Override
    public Result doWork() {
        long userId = CoreApplication.getCurrentUserId();
        // A non-positive user id fails without calling the backend.
        if (userId <= 0) {
            return Result.failure();
        }
        try {
            retrofit2.Response<List<UserVintageBackend>> response = LocaleUtils.getApi().getUserVintages(userId).execute();
            // Unlike ConnectedWorker.call, a refused or empty answer is retried here.
            if (!response.isSuccessful() || response.body() == null) {
                return Result.retry();
            }
            UserVintageDao dao = AppHolder.getUserVintageDao();
            for (UserVintageBackend item : response.body()) {
                // An existing row with this id is changed in place; a new row takes the backend
                // id.
                UserVintage row = dao.queryBuilder().where(UserVintageDao.Properties.Id.eq(item.id)).unique();
                if (row == null) {
                    row = new UserVintage();
                    row.setId(item.id);
                }
                row.setUser_id(userId);
                // A missing vintage or review is stored as null.
                row.setVintage_id(item.vintage == null ? null : item.vintage.getId());
                row.setReview_id(item.review == null ? null : item.review.id);
                dao.insertOrReplace(row);
            }
            return Result.success();
        } catch (IOException e) {
            return Result.retry();
        }
    }
}
