/*
 * Edit text that passes its whole current text to a listener after every change.
 */
package app.rating;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** A rating typed in as a number; its listener is told each text entered. */
public class RatingInputView extends AppCompatEditText {
    public interface Listener {
        void onTextEntered(String text);
    }

    public RatingInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call adds a new watcher and removes none, so calling it twice makes both listeners hear
     * every edit.
     */
    public void setListener(Listener listener) {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Fires after any change, including setText from code, with the full text (for example
            // "4.5") rather than only the changed part.
            @Override
            public void afterTextChanged(Editable s) {
                listener.onTextEntered(s.toString());
            }
        });
    }
}
