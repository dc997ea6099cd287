/*
 * Tests the wine list result screen on a fresh database. A first tap on the description lifts its
 * line limit and lets its container wrap its content. A second tap makes the description
 * unclickable and passes the tap on to the read-more button. The home menu's wine-list scanner
 * item starts the screen with a "demo" extra, and the screen opened from that intent shows the
 * description container and a "Read more" button.
 */
package com.soltator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import soltator.web.app.R;

/** The wine list's description opens past four lines on its first tap; the next tap hands over to read more. */
@RunWith(RobolectricTestRunner.class)
public class WineListResultTest {
    @Rule
    public final market.FreshDatabase database = new market.FreshDatabase();

    @Test
    public void descriptionTapExpandsThenHandsOverToReadMore() {
        WineListResultActivity activity = Robolectric.buildActivity(WineListResultActivity.class).setup().get();
        TextView description = activity.findViewById(R.id.description);
        // A one-element array lets the lambda increment a counter, since a captured local must be
        // effectively final.
        int[] readMoreTaps = {0};
        // Replacing the listener counts the hand-over instead of running the button's own action.
        activity.readMoreButton.setOnClickListener(v -> readMoreTaps[0]++);

        description.performClick();
        assertEquals(Integer.MAX_VALUE, description.getMaxLines());
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the container grows to fit the expanded
        // text.
        assertEquals(-2, activity.descriptionContainer.getLayoutParams().height);

        description.performClick();
        assertFalse(description.isClickable());
        // The second tap reached the read-more button's listener exactly once.
        assertEquals(1, readMoreTaps[0]);
    }

    /** The home screen's wine-list scanner item opens the wine list with its demo picture's extras; the list shows. */
    @Test
    public void theHomeMenusWineListScannerItemOpensTheList() {
        // Gets the local backend before the home screen is built.
        backend.LocalBackend.get();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        shadowOf(home).clickMenuItem(R.id.action_winelist_scanner);
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals("AboutWineListScannerActivity", opened.getStringExtra("demo"));

        // Built from the intent the menu item started, so the screen receives the same extras.
        WineListResultActivity list = Robolectric.buildActivity(WineListResultActivity.class, opened).setup().visible().get();
        assertEquals(View.VISIBLE, list.findViewById(R.id.description_container).getVisibility());
        assertEquals(View.VISIBLE, list.readMoreButton.getVisibility());
        assertEquals("Read more", ((TextView) list.readMoreButton).getText().toString());
    }
}
