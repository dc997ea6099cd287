/*
 * Queues the vintage id on "queue_wishlist" and, once connected, sends it for the current user;
 * ConnectedWorker.call fails on a refusal and retries when the backend can't be reached.
 */
package com.soltator.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.WorkerParameters;

import com.soltator.CoreApplication;
import com.soltator.databasemanager.models.UserVintage;

import locale.LocaleUtils;

/** Adds a wine (its vintage) to the signed-in user's wish list on the backend. */
public class AddToWishlistWorker extends ConnectedWorker {
    public AddToWishlistWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    /**
     * Appended to the queue, so wish-list adds run one after another in the order they were
     * scheduled.
     */
    public static void schedule(UserVintage userVintage) {
        enqueue(new Data.Builder().putLong("vintage_id", userVintage.getVintage_id()).build(), AddToWishlistWorker.class, "queue_wishlist");
    }

    @NonNull
    @Override
    public Result doWork() {
        return call(LocaleUtils.getApi().addToWishlist(CoreApplication.getCurrentUserId(), getInputData().getLong("vintage_id", 0L)));
    }
}
