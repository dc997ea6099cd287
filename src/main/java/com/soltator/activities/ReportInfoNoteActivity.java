/*
 * Builds, in code, a note input above a line showing how many characters are left. The line starts
 * at the full 250, and CharCountWatcher is attached afterwards to follow what the user types.
 */
package com.soltator.activities;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callbacks2.CharCountWatcher;
import soltator.web.app.R;

/** A note to a report (at most 250 characters), with the count of characters left. */
public class ReportInfoNoteActivity extends BaseActivity {
    public EditText noteInput;
    public TextView charactersLeftText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        noteInput = new EditText(this);
        charactersLeftText = new TextView(this);
        root.addView(noteInput);
        root.addView(charactersLeftText);
        setContentView(root);
        resetCharactersLeft();
        noteInput.addTextChangedListener(new CharCountWatcher(this));
    }

    public void resetCharactersLeft() {
        // 250 serves as both the plural selector and the number put into the text, so this always
        // shows the full allowance left.
        charactersLeftText.setText(getResources().getQuantityString(R.plurals.characters_left_plural, 250, 250));
    }
}
