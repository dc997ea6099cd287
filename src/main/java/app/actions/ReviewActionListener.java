package app.actions;

import android.content.Intent;
import android.view.View;

import com.soltator.activities.CommentFeedActivity;
import com.soltator.databasemanager.models.Review;

import app.orders.ui.AsyncHelper;

/** The app's R8-merged online actions on a review; kind 5 opens the review's comment feed from a review list. */
public final class ReviewActionListener implements AsyncHelper.ApiListener {
    public final int kind;
    public final Object adapter;
    public final View view;
    public final Review review;

    public ReviewActionListener(int kind, Object adapter, View view, Review review) {
        this.kind = kind;
        this.adapter = adapter;
        this.view = view;
        this.review = review;
    }

    @Override
    public void onSuccess() {
        Intent intent = new Intent(view.getContext(), CommentFeedActivity.class);
        intent.putExtra("activity_id", review.getActivityId());
        view.getContext().startActivity(intent);
    }
}
