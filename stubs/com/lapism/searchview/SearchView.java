// Stand-in for the lapism SearchView widget (not served): a search box whose text can be set and
// whose suggestions can be closed (a()).
package com.lapism.searchview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;

public class SearchView extends FrameLayout {
    public final EditText input;
    public boolean suggestionsShown;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        input = new EditText(context);
        addView(input);
    }

    public void setText(String text) {
        input.setText(text);
    }

    public void setQuery(String query) {
        input.setText(query);
        input.setSelection(query.length());
    }

    /** Closes the suggestions. */
    public void a() {
        suggestionsShown = false;
    }
}
