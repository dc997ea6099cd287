/*
 * Sends the sign-up map to the backend and, once the account exists, signs in with the same email
 * and password. enqueue puts the credentials into the work input and returns the request id, so a
 * caller can watch its state and read the output "message".
 */
package com.soltator.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.soltator.CoreApplication;
import com.soltator.restmanager.models.UserBackend;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import locale.LocaleUtils;

/**
 * Creates the account of a sign-up (input "email", "password", "newsletter") and signs it in. A refused
 * sign-up fails with the backend's message (output "message"); not reaching the backend is retried.
 */
public class CreateUserWorker extends ConnectedWorker {
    public CreateUserWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    /** Queued as the unique work "CreateUserWorker" (SiSuViewModel watches it); returns the request's id. */
    public static UUID enqueue(String email, String password, boolean newsletter) {
        OneTimeWorkRequest request = request(new Data.Builder().putString("email", email).putString("password", password)
                .putBoolean("newsletter", newsletter).build(), CreateUserWorker.class);
        // REPLACE cancels a sign-up of the same name that is still pending, so only the latest
        // request is sent.
        WorkManager.getInstance(CoreApplication.getContext()).enqueueUniqueWork("CreateUserWorker", ExistingWorkPolicy.REPLACE, request);
        return request.getId();
    }

    @NonNull
    @Override
    public Result doWork() {
        String email = getInputData().getString("email");
        String password = getInputData().getString("password");
        Map<Object, Object> user = new HashMap<>();
        user.put("email", email);
        user.put("password", password);
        user.put("newsletter", getInputData().getBoolean("newsletter", false));
        try {
            retrofit2.Response<UserBackend> created = LocaleUtils.getApi().createUnregisteredUser(user).execute();
            // On a refusal, the error body is parsed and its message goes into the failure output;
            // if there is no parsed error or message, the value is null.
            if (!created.isSuccessful()) {
                com.soltator.jsonModels.ErrorResponse error = com.google.android.play.core.appupdate.d_2.J0(created.errorBody());
                return Result.failure(new Data.Builder().putString("message", error == null || error.getError() == null ? null : error.getError().message).build());
            }
            // A refused sign-in fails. An IOException during sign-in leads to retry, and the rerun
            // sends the create call again as well.
            return LocaleUtils.login(email, password).isSuccessful() ? Result.success() : Result.failure();
        } catch (IOException e) {
            return Result.retry();
        }
    }
}
