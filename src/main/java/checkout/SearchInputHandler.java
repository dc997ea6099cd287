package checkout;

import android.widget.EditText;

/** The address search box of the checkout. */
public abstract class SearchInputHandler {
    public final EditText searchInput;

    protected SearchInputHandler(EditText searchInput) {
        this.searchInput = searchInput;
    }

    /** Looks the query up; typing says whether it came from typing or from the button. */
    public abstract void search(String query, boolean typing);
}
