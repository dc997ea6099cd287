package com.soltator.activities;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/** A list of wines with its description, collapsed to four lines behind a read-more button. */
public class WineListResultActivity extends AppCompatActivity {
    public View descriptionContainer;
    public View readMoreButton;
    public View actionButton;

    /** Hears the list's result: the action button runs. */
    public static final class ResultListener {
        public final WineListResultActivity outer;

        public ResultListener(WineListResultActivity outer) {
            this.outer = outer;
        }
    }
}
