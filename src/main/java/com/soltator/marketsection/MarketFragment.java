package com.soltator.marketsection;

import androidx.fragment.app.Fragment;

/** Base of the market's fragments. */
public abstract class MarketFragment extends Fragment {
    public static int initState;
    /** Where the user came from, handed on to the screens this one opens. */
    public String navigationSource;
    /** The id of the item last picked in the fragment's list. */
    public Long selectedId;

    public void onSelectionId(Long id) {
        selectedId = id;
    }

    /** The "see all" click on a market screen; each screen that shows one says where it leads. */
    public void onSeeAllClicked() {
    }
}
