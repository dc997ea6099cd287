package util;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Puts words into a review text. */
public final class CommentTextFactory {
    private static final CommentTextFactory INSTANCE = new CommentTextFactory();

    public static CommentTextFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Inserts the word at the cursor, after a space, unless the text would pass maxLength; a whole word
     * (moveCursor: a flavour) is followed by a space and the cursor, a started one ("@") is followed by the cursor.
     */
    public static void insertText(EditText editText, int maxLength, String word, boolean moveCursor) {
        Editable text = editText.getText();
        int at = Math.max(editText.getSelectionStart(), 0);
        String insert = (at > 0 && text.charAt(at - 1) != ' ' ? " " : "") + word + (moveCursor ? " " : "");
        if (text.length() + insert.length() > maxLength) {
            return;
        }
        text.insert(at, insert);
        if (moveCursor) {
            editText.setSelection(at + insert.length());
        }
    }

    /** A screen whose text the factory formats: its text watcher can be paused, and it resubmits the text. */
    public interface Callback {
        void setTextWatcherEnabled(boolean enabled);

        void submitReview();
    }

    private static final Pattern MENTION = Pattern.compile("@\\w+");

    /** Shows each @name of the text in bold. */
    public void formatMentions(EditText editText) {
        Editable text = editText.getText();
        for (StyleSpan span : text.getSpans(0, text.length(), StyleSpan.class)) {
            text.removeSpan(span);
        }
        Matcher m = MENTION.matcher(text);
        while (m.find()) {
            text.setSpan(new StyleSpan(Typeface.BOLD), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /** The text as sent to the backend: without surrounding blanks. */
    public String prepareText(String text) {
        return text.trim();
    }

    /** A comment's body as the backend takes it. */
    public Object create(String text) {
        return java.util.Collections.singletonMap("comment", text);
    }
}
