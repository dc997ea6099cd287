package util;

import android.text.Editable;
import android.widget.EditText;

/** Puts words into a review text. */
public final class CommentTextFactory {
    private static final CommentTextFactory INSTANCE = new CommentTextFactory();

    public static CommentTextFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Inserts the word at the cursor, separated by spaces, unless the text would pass maxLength;
     * with moveCursor the cursor ends after the word.
     */
    public static void insertText(EditText editText, int maxLength, String word, boolean moveCursor) {
        Editable text = editText.getText();
        int at = Math.max(editText.getSelectionStart(), 0);
        String insert = (at > 0 && text.charAt(at - 1) != ' ' ? " " : "") + word + " ";
        if (text.length() + insert.length() > maxLength) {
            return;
        }
        text.insert(at, insert);
        if (moveCursor) {
            editText.setSelection(at + insert.length());
        }
    }
}
