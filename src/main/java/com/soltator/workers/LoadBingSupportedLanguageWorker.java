/*
 * Fetches the list from the backend and stores it as a string set under PREF_KEY, replacing the
 * previous set.
 */
package com.soltator.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import com.soltator.CoreApplication;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;

import locale.LocaleUtils;

/** Loads the language codes that reviews can be translated from, into the preferences ("translation_languages"). */
public class LoadBingSupportedLanguageWorker extends ConnectedWorker {
    /**
     * Public so that code reading the preferences can use the same key.
     */
    public static final String PREF_KEY = "translation_languages";

    public LoadBingSupportedLanguageWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        try {
            retrofit2.Response<List<String>> response = LocaleUtils.getApi().getTranslationLanguages().execute();
            if (!response.isSuccessful() || response.body() == null) {
                // Every failure, whether a refusal or a network error, is retried; this worker
                // never returns failure.
                return Result.retry();
            }
            // Copied into a HashSet because putStringSet takes a Set; apply writes asynchronously.
            CoreApplication.instance.getPreferences().edit().putStringSet(PREF_KEY, new HashSet<>(response.body())).apply();
            return Result.success();
        } catch (IOException e) {
            return Result.retry();
        }
    }
}
