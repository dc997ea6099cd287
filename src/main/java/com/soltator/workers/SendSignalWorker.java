/*
 * Queues a signal's enum type name and its object id on "queue_signals", appended so that signals
 * reach the backend in order, and sends each one once connected.
 */
package com.soltator.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.WorkerParameters;

import com.soltator.jsonModels.SignalInput;

import locale.LocaleUtils;

/** Sends a taste signal (e.g. the user looked up a grape) to the backend, in order. */
public class SendSignalWorker extends ConnectedWorker {
    public SendSignalWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    public static void send(SignalInput signal) {
        enqueue(new Data.Builder().putString("type", signal.type.name()).putLong("object_id", signal.objectId).build(), SendSignalWorker.class, "queue_signals");
    }

    @NonNull
    @Override
    public Result doWork() {
        // A missing object id is sent as 0; ConnectedWorker.call maps the answer to success,
        // failure or retry.
        return call(LocaleUtils.getApi().sendSignal(getInputData().getString("type"), getInputData().getLong("object_id", 0L)));
    }
}
