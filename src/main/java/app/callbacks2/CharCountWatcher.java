package app.callbacks2;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.soltator.activities.ReportInfoNoteActivity;

import soltator.web.app.R;

/**
 * Shows how many of the 250 allowed characters remain in the note.
 */
public final class CharCountWatcher implements TextWatcher {
    public final ReportInfoNoteActivity activity;

    public CharCountWatcher(ReportInfoNoteActivity reportInfoNoteActivity) {
        this.activity = reportInfoNoteActivity;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        String string = this.activity.noteInput.getText().toString();
        int iLength = string.length();
        // Empty text, or text over 250 characters, resets the counter instead of showing a zero or
        // negative count.
        if (TextUtils.isEmpty(string) || iLength > 250) {
            this.activity.resetCharactersLeft();
            return;
        }
        // Example: 240 characters leave 10. The count is passed both as the plural quantity and as
        // the format argument, so each language can pick its plural form.
        int i = 250 - iLength;
        if (i == 0) {
            ReportInfoNoteActivity reportInfoNoteActivity = this.activity;
            reportInfoNoteActivity.charactersLeftText.setText(reportInfoNoteActivity.getResources().getQuantityString(R.plurals.characters_left_plural, 0, 0));
        } else if (i == 1) {
            ReportInfoNoteActivity reportInfoNoteActivity2 = this.activity;
            reportInfoNoteActivity2.charactersLeftText.setText(reportInfoNoteActivity2.getResources().getQuantityString(R.plurals.characters_left_plural, 1, 1));
        } else {
            ReportInfoNoteActivity reportInfoNoteActivity3 = this.activity;
            reportInfoNoteActivity3.charactersLeftText.setText(reportInfoNoteActivity3.getResources().getQuantityString(R.plurals.characters_left_plural, i, Integer.valueOf(i)));
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Every edit resets the input to 14sp text in the smoke color.
        this.activity.noteInput.setTextSize(2, 14.0f);
        ReportInfoNoteActivity reportInfoNoteActivity = this.activity;
        reportInfoNoteActivity.noteInput.setTextColor(reportInfoNoteActivity.getResources().getColor(R.color.smoke));
    }
}
