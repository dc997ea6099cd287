/*
 * When the alert it listens to is dismissed, removes from the review input the last '@' mention
 * that ends at the cursor. The new text is built from the text captured when the listener was
 * made, not from what the field holds at dismissal.
 */
package ui;

import android.content.DialogInterface;
import android.widget.EditText;

import com.soltator.fragments.DecimalReviewFragment;

/** Closing the "no characters left" alert removes the mention just added (the one ending at the cursor). */
public final class MentionDismissListener implements DialogInterface.OnDismissListener {
    public final DecimalReviewFragment fragment;
    public final String fullText;

    public MentionDismissListener(DecimalReviewFragment fragment, String fullText) {
        this.fragment = fragment;
        this.fullText = fullText;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        EditText editText = fragment.binding.reviewInput.editText;
        // Clamps the cursor into 0..fullText.length(), so a missing selection (-1) or a field
        // longer than the captured text cannot index out of range.
        int end = Math.min(Math.max(editText.getSelectionEnd(), 0), fullText.length());
        // Searches back from just before the cursor: for fullText "hi @bob" with the cursor at 7,
        // '@' is found at 3, and the field becomes "hi " with the cursor at 3.
        int start = fullText.lastIndexOf('@', end - 1);
        // With no '@' before the cursor, or with the cursor at 0 (a search from -1), the field is
        // left untouched.
        if (start < 0) {
            return;
        }
        editText.setText(fullText.substring(0, start) + fullText.substring(end));
        editText.setSelection(start);
    }
}
