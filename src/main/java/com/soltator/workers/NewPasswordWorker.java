package com.soltator.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import java.io.IOException;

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
        try {
            d30.a0_2<Void> response = LocaleUtils.getApi().sendLoginEmail(email).b();
            return response.a() ? Result.success() : Result.failure();
        } catch (IOException e) {
            return Result.retry();
        }
    }
}
