package com.soltator.activities;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

/** An activity's comments, with a box to write one (extras: activity_id, review_id). */
public class CommentFeedActivity extends AppCompatActivity {
    public EditText commentInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        commentInput = new EditText(this);
        setContentView(commentInput);
    }
}
