package com.soltator.activities;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

/** The reviews of a wine that name a flavour (extras "wine_id", "selected_flavor"). */
public class ReviewsByTasteActivity extends AppCompatActivity {

    /** The review rows; a row's user opens that user's profile. */
    public static final class ReviewListAdapter {
        public final Context context;

        public ReviewListAdapter(Context context) {
            this.context = context;
        }
    }
}
