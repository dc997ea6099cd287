/*
 * Checks that clicking FilterTypeDialogClickListener calls the callback's onFilterSelected with
 * the position and option the listener was built with, plus the filter selected on the callback's
 * fragment. The anonymous callback records its three arguments in order so each can be checked.
 */
package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.soltator.activities.FilterSelectActivity;
import com.soltator.fragments.FilterTypeFragment;

import java.util.ArrayList;
import java.util.List;

import app.search.FilterSelection;
import filtertypes.FilterKind;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The zero-results dialog's "continue": the picked value goes to the filter's callback with the fragment's filter. */
@RunWith(RobolectricTestRunner.class)
public class FilterTypeDialogClickListenerTest {
    @Test
    public void continueHandsThePickedValueToTheCallback() {
        FilterTypeFragment fragment = new FilterTypeFragment();
        // The filter must be set before the click, because the callback receives this same object.
        fragment.selectedFilter = new FilterSelection(FilterKind.GRAPE, "Grapes", true);
        List<Object> got = new ArrayList<>();
        FilterTypeFragment.Callback callback = new FilterTypeFragment.Callback(fragment) {
            @Override
            public void onFilterSelected(int position, FilterSelectActivity.Option option, FilterSelection filter) {
                got.add(position);
                got.add(option);
                got.add(filter);
            }
        };
        FilterSelectActivity.Option merlot = new FilterSelectActivity.Option("Merlot");
        // The dialog is null and the button index 0; the listener uses neither.
        new FilterTypeDialogClickListener(3, merlot, callback).onClick(null, 0);
        assertEquals(3, got.get(0));
        assertSame(merlot, got.get(1));
        // assertSame shows the fragment's own filter is passed on, not a copy.
        assertSame(fragment.selectedFilter, got.get(2));
    }
}
