package com.soltator.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import locale.LocaleUtils;

/** Asks the backend to mail a sign-in link to the input's "email"; a refused address is not retried. */
public class NewPasswordWorker extends ConnectedWorker {
    public NewPasswordWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        String email = getInputData().getString("email");
        if (email == null || email.isEmpty()) {
            return Result.failure();
        }
        return call(LocaleUtils.getApi().sendLoginEmail(email));
    }
}
