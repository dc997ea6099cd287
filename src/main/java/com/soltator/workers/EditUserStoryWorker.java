package com.soltator.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import locale.LocaleUtils;

/** Sends the new text of one of the user's stories ("story_id", "text") to the backend. */
public class EditUserStoryWorker extends ConnectedWorker {
    public EditUserStoryWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        return call(LocaleUtils.getApi().editStory(getInputData().getLong("story_id", 0L), getInputData().getString("text")));
    }
}
