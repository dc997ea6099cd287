package com.soltator.activities;

import com.soltator.restmanager.models.UserBackend;

import java.util.List;

import locale.LocaleUtils;
import retrofit2.Call;

import soltator.web.app.R;

/** The users who like a feed activity (extra activity_id), opened from the activity's likes; a row opens the user's profile. */
public class LikesActivity extends FriendsListActivity {
    @Override
    protected int titleRes() {
        return R.string.likes;
    }

    @Override
    protected Call<List<UserBackend>> usersCall() {
        return LocaleUtils.getApi().getActivityLikes(getIntent().getLongExtra("activity_id", 0L));
    }
}
