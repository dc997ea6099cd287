package com.soltator.workers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.HashMap;

import app.dispatch2.SwitchRunnable2;

/**
 * Shows a notification that was scheduled for later: when the work runs, the input's "tag" and its other
 * values go to the app's notification display on the main thread.
 */
public class ScheduleNotificationWorker extends Worker {
    public final Context appContext;

    public ScheduleNotificationWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
        this.appContext = context.getApplicationContext();
    }

    @NonNull
    @Override
    public Result doWork() {
        HashMap<String, Object> data = new HashMap<>(getInputData().getKeyValueMap());
        Object tag = data.remove("tag");
        new Handler(Looper.getMainLooper()).post(new SwitchRunnable2(this, data, tag, 15));
        return Result.success();
    }
}
