package com.soltator.activities;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

/** An activity's comments, with a box to write one (extras: activity_id, review_id). */
public class CommentFeedActivity extends AppCompatActivity {
    public EditText commentInput;
    public CommentLoader commentLoader;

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
        commentInput = new EditText(this);
        setContentView(commentInput);
    }
}
