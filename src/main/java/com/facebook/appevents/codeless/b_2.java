package com.facebook.appevents.codeless;

import android.content.Intent;

import com.soltator.activities.CommentFeedActivity;
import com.soltator.restmanager.models.UserVintageUnifiedBackend;

import app.orders.ui.AsyncHelper;
import app.ui2.UserVintageAdapter;

/**
 * An app lambda parked in this package: opens the review (comment feed) of a user's wine list entry; with a fragment
 * the result comes back to it under request 1007.
 */
public final class b_2 implements AsyncHelper.ApiListener {
    public final UserVintageAdapter adapter;
    public final UserVintageUnifiedBackend entry;

    public b_2(UserVintageAdapter adapter, UserVintageUnifiedBackend entry) {
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public void onSuccess() {
        Intent intent = new Intent(adapter.activity, CommentFeedActivity.class);
        intent.putExtra("activity_id", entry.activityId);
        if (adapter.fragment != null) {
            adapter.fragment.startActivityForResult(intent, 1007);
        } else {
            adapter.activity.startActivity(intent);
        }
    }
}
