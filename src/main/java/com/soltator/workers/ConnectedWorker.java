package com.soltator.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.soltator.CoreApplication;

import java.io.IOException;

/**
 * A worker that talks to the backend: its requests wait for a network connection. The static helpers
 * queue a worker class as unique work under a name (the policy says what happens to pending work of
 * that name); a failed call is retried with WorkManager's back-off.
 */
public abstract class ConnectedWorker extends Worker {
    public ConnectedWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    /** The result of one backend call: refused by the backend fails, not reaching it is retried. */
    static Result call(retrofit2.Call<?> call) {
        try {
            return call.execute().isSuccessful() ? Result.success() : Result.failure();
        } catch (IOException e) {
            return Result.retry();
        }
    }

    static OneTimeWorkRequest request(Data data, Class<? extends ListenableWorker> cls) {
        return new OneTimeWorkRequest.Builder(cls)
                .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .setInputData(data)
                .build();
    }

    public static void enqueueUniqueWork(String name, Data data, Class<? extends ListenableWorker> cls, ExistingWorkPolicy policy) {
        WorkManager.getInstance(CoreApplication.getContext()).enqueueUniqueWork(name, policy, request(data, cls));
    }

    public static void enqueueUniqueWork(String name, Class<? extends ListenableWorker> cls, ExistingWorkPolicy policy) {
        enqueueUniqueWork(name, Data.EMPTY, cls, policy);
    }

    public static void enqueue(String name, Data data, Class<? extends ListenableWorker> cls, ExistingWorkPolicy policy) {
        enqueueUniqueWork(name, data, cls, policy);
    }

    public static void enqueue(String name, Class<? extends ListenableWorker> cls, ExistingWorkPolicy policy) {
        enqueueUniqueWork(name, Data.EMPTY, cls, policy);
    }

    /** Appends to the named queue, so its requests run one after another in order. */
    public static void enqueue(Data data, Class<? extends ListenableWorker> cls, String queue) {
        enqueueUniqueWork(queue, data, cls, ExistingWorkPolicy.APPEND_OR_REPLACE);
    }
}
