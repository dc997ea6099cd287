package com.soltator.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.soltator.jsonModels.ActivityItemBase;
import com.soltator.restmanager.jsonModels.CommentBasic;

import analytics.Analytics;

/** An activity's comments, with a box to write one (extras: activity_id, review_id). */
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
        commentInput = new EditText(this);
        contentView = commentInput;
        setContentView(commentInput);
    }

    /** A tapped own comment is edited in the box. */
    public void onCommentClicked(CommentBasic comment) {
        editingComment = comment;
        commentInput.requestFocus();
    }
}
