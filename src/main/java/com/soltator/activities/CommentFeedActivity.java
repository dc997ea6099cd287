package com.soltator.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.soltator.jsonModels.ActivityItem;
import com.soltator.jsonModels.ActivityItemBase;
import com.soltator.restmanager.jsonModels.CommentBasic;

import analytics.Analytics;
import app.callbacks.CallbackDispatcher2;
import app.callbacks.CallbackDispatcher3;
import app.orders.ui.MessageUtils;
import app.social.CommentAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import soltator.web.app.R;

/**
 * An activity's comments, with a box to write one (extras: activity_id, review_id): the activity is loaded with its
 * comments, listed once loaded (CallbackDispatcher2 8); Send posts the written one (CallbackDispatcher3 9) and a
 * tapped own comment is edited in the box.
 */
public class CommentFeedActivity extends AppCompatActivity {
    public EditText commentInput;
    public CommentLoader commentLoader;
    public final Analytics analytics = Analytics.instance();
    public long activityId;
    public ActivityItemBase activityItem;
    /** The comment being edited; null while a new one is written. */
    public CommentBasic editingComment;
    public View loadingView;
    public View contentView;
    public final CommentAdapter adapter = new CommentAdapter(this);

    /** Loads the activity's comments. */
    public interface CommentLoader {
        void load();
    }

    /** Hears that a comment was posted: the comments load again. */
    public static final class FeedCallback {
        public final CommentFeedActivity outer;

        public FeedCallback(CommentFeedActivity outer) {
            this.outer = outer;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityId = getIntent().getLongExtra("activity_id", 0L);
        setContentView(R.layout.activity_comment_feed);
        commentInput = findViewById(R.id.comment_input);
        loadingView = findViewById(R.id.loading);
        contentView = findViewById(R.id.recycler_view);
        ((RecyclerView) contentView).setAdapter(adapter);
        adapter.listener = this;
        findViewById(R.id.send_button).setOnClickListener(v -> new CallbackDispatcher3(this, 9).onSuccess());
        commentLoader = () -> android.support.v4.media.c_2.g().getActivityDetail(activityId).enqueue(new Callback<ActivityItem>() {
            @Override
            public void onResponse(Call<ActivityItem> call, Response<ActivityItem> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    MessageUtils.showMessage(CommentFeedActivity.this, R.string.error);
                    return;
                }
                activityItem = response.body();
                adapter.comments.clear();
                if (response.body().comments != null) {
                    adapter.comments.addAll(response.body().comments);
                }
                adapter.notifyDataSetChanged();
                new CallbackDispatcher2(CommentFeedActivity.this, 8).onSuccess();
            }

            @Override
            public void onFailure(Call<ActivityItem> call, Throwable t) {
                MessageUtils.showMessage(CommentFeedActivity.this, R.string.error);
            }
        });
        commentLoader.load();
    }

    /** A tapped own comment is edited in the box. */
    public void onCommentClicked(CommentBasic comment) {
        editingComment = comment;
        commentInput.setText(comment.comment);
        commentInput.requestFocus();
    }
}
