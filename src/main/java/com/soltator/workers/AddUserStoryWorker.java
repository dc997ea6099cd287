/*
 * Loads the story stored under its temporary id and uploads its photo file as JPEG with its text.
 * It then moves the local rows over to the id the backend returned. A missing story, a missing
 * image path or an unreadable file fails at once, since a rerun would find the same state.
 */
package com.soltator.workers;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import com.soltator.databasemanager.models.Activity;
import com.soltator.databasemanager.models.Story;
import com.soltator.jsonModels.StoryBackend;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Random;

import retrofit2.Response;
import database.AppHolder;
import locale.LocaleUtils;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Posts a story written offline ("tmp_id", stored under that id with its photo file); the stored story then takes the backend's id. */
public class AddUserStoryWorker extends ConnectedWorker {
    public static final Random random = new Random();

    public AddUserStoryWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        long tmpId = getInputData().getLong("tmp_id", 0L);
        Story story = AppHolder.getStoryDao().load(tmpId);
        if (story == null || story.getImage_id() == null) {
            return Result.failure();
        }
        byte[] photo;
        try {
            photo = Files.readAllBytes(new File(Uri.parse(story.getImage_id()).getPath()).toPath());
        } catch (IOException e) {
            return Result.failure();
        }
        try {
            // An IOException here returns retry while the story is still stored under its
            // temporary id, so the rerun starts over from it.
            Response<StoryBackend> response = LocaleUtils.getApi().addStory(RequestBody.create(MediaType.get("image/jpeg"), photo), story.getText()).execute();
            if (!response.isSuccessful() || response.body() == null) {
                return Result.failure();
            }
            StoryBackend posted = response.body();
            // The new row is inserted before the temporary one is deleted, so the story is never
            // missing; the local image path is kept.
            AppHolder.getStoryDao().insertOrReplace(new Story(posted.id, posted.userId, posted.text, story.getImage_id()));
            AppHolder.getStoryDao().deleteByKey(tmpId);
            // The activity stored under the same temporary key is pointed at the posted story's
            // id.
            Activity activity = AppHolder.getActivityDao().load(tmpId);
            if (activity != null) {
                activity.setObject_id(posted.id);
                AppHolder.getActivityDao().update(activity);
            }
            return Result.success();
        } catch (IOException e) {
            return Result.retry();
        }
    }
}
