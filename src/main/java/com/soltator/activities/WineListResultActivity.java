/*
 * Shows a scanned wine list's photo, decoded from the file passed in the intent. A tap on the
 * description goes to a click dispatcher, and the action button closes the screen. The container,
 * read-more and action views are looked up once in onCreate and kept in fields.
 */
package com.soltator.activities;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import app.click2.ClickDispatcher;

import soltator.web.app.R;

/**
 * A scanned wine list: its photo (the extra "high_res_image") and its description, collapsed to four lines behind a
 * read-more button; Done closes it.
 */
public class WineListResultActivity extends AppCompatActivity {
    public View descriptionContainer;
    public View readMoreButton;
    public View actionButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wine_list_result);
        descriptionContainer = findViewById(R.id.description_container);
        readMoreButton = findViewById(R.id.read_more);
        actionButton = findViewById(R.id.action_button);
        TextView description = findViewById(R.id.description);
        // Taps on the description go to ClickDispatcher, which is also given this activity and the
        // text view.
        description.setOnClickListener(new ClickDispatcher(2, this, description));
        // A missing extra gives null and leaves the image empty; otherwise the file is decoded at
        // full size on the main thread, and a file that cannot be decoded gives a null bitmap.
        File photo = (File) getIntent().getSerializableExtra("high_res_image");
        if (photo != null) {
            ((ImageView) findViewById(R.id.image)).setImageBitmap(BitmapFactory.decodeFile(photo.getAbsolutePath()));
        }
        actionButton.setOnClickListener(v -> finish());
    }

    /** Hears the list's result: the action button runs. */
    public static final class ResultListener {
        /**
         * The activity this listener belongs to.
         */
        public final WineListResultActivity outer;

        public ResultListener(WineListResultActivity outer) {
            this.outer = outer;
        }
    }
}
