/*
 * Watches a note input and keeps a remaining-characters label in step with a 250-character limit.
 * afterTextChanged reads the activity's noteInput rather than the passed Editable, and
 * onTextChanged restyles the input on each edit. The watcher holds only the activity reference and
 * reaches into its public views directly.
 */
package app.callbacks2;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.soltator.activities.ReportInfoNoteActivity;

import soltator.web.app.R;

public final class CharCountWatcher implements TextWatcher {
    public final ReportInfoNoteActivity activity;

    public CharCountWatcher(ReportInfoNoteActivity reportInfoNoteActivity) {
        this.activity = reportInfoNoteActivity;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        String string = this.activity.noteInput.getText().toString();
        int length = string.length();
        // Empty text or more than 250 characters hands off to resetCharactersLeft, so a
        // 260-character note never shows a negative count.
        if (TextUtils.isEmpty(string) || length > 250) {
            this.activity.resetCharactersLeft();
            return;
        }
        // For example, 240 characters leave 10, formatted with the plural string for quantity 10.
        int charactersLeft = 250 - length;
        if (charactersLeft == 0) {
            ReportInfoNoteActivity reportInfoNoteActivity = this.activity;
            reportInfoNoteActivity.charactersLeftText.setText(reportInfoNoteActivity.getResources().getQuantityString(R.plurals.characters_left_plural, 0, 0));
        } else if (charactersLeft == 1) {
            ReportInfoNoteActivity reportInfoNoteActivity = this.activity;
            reportInfoNoteActivity.charactersLeftText.setText(reportInfoNoteActivity.getResources().getQuantityString(R.plurals.characters_left_plural, 1, 1));
        } else {
            ReportInfoNoteActivity reportInfoNoteActivity = this.activity;
            reportInfoNoteActivity.charactersLeftText.setText(reportInfoNoteActivity.getResources().getQuantityString(R.plurals.characters_left_plural, charactersLeft, Integer.valueOf(charactersLeft)));
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so every change sets the text to 14sp in the smoke
        // color.
        this.activity.noteInput.setTextSize(2, 14.0f);
        ReportInfoNoteActivity reportInfoNoteActivity = this.activity;
        reportInfoNoteActivity.noteInput.setTextColor(reportInfoNoteActivity.getResources().getColor(R.color.smoke));
    }
}
