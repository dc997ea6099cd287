package com.soltator.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.WorkerParameters;

import locale.LocaleUtils;

/**
 * Sends one follow action about another user to the backend. The actions are queued in order on one
 * queue, so a follow and the unfollow that cancels it reach the server as they were made.
 */
public class SendFriendActionWorker extends ConnectedWorker {
    public enum Action { FOLLOW, FOLLOWING, UNFOLLOW, REQUESTED, UNREQUEST, ALLOW, IGNORE }

    public SendFriendActionWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    public static void enqueue(long userId, Action action) {
        Data data = new Data.Builder().putLong("user_id", userId).putString("action", action.name()).build();
        enqueue(data, SendFriendActionWorker.class, "queue_friend_actions");
    }

    public static void schedule(long userId, Action action) {
        enqueue(userId, action);
    }

    @NonNull
    @Override
    public Result doWork() {
        long userId = getInputData().getLong("user_id", 0L);
        String action = getInputData().getString("action");
        if (userId == 0L || action == null) {
            return Result.failure();
        }
        return call(LocaleUtils.getApi().sendFriendAction(userId, action.toLowerCase(java.util.Locale.US)));
    }
}
