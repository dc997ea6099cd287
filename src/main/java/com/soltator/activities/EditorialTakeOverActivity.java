/*
 * Shows a ContentWidget taken from the launching intent: its title becomes the screen title and
 * its content fills a plain TextView. Without the extra, an empty view is still shown.
 */
package com.soltator.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.soltator.restmanager.models.ContentWidget;

/** An editorial card takeover (extra "content_widget"): its title and content. */
public class EditorialTakeOverActivity extends AppCompatActivity {
    public ContentWidget contentWidget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is null when the extra is absent. The cast throws if the extra holds some other
        // serializable type.
        contentWidget = (ContentWidget) getIntent().getSerializableExtra("content_widget");
        TextView text = new TextView(this);
        if (contentWidget != null) {
            setTitle(contentWidget.title);
            text.setText(contentWidget.content);
        }
        setContentView(text);
    }
}
