package com.soltator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import soltator.web.app.R;

/** The wine list's description opens past four lines on its first tap; the next tap hands over to read more. */
@RunWith(RobolectricTestRunner.class)
public class WineListResultTest {
    @Test
    public void descriptionTapExpandsThenHandsOverToReadMore() {
        WineListResultActivity activity = Robolectric.buildActivity(WineListResultActivity.class).setup().get();
        TextView description = activity.findViewById(R.id.description);
        int[] readMoreTaps = {0};
        activity.readMoreButton.setOnClickListener(v -> readMoreTaps[0]++);

        description.performClick();
        assertEquals(Integer.MAX_VALUE, description.getMaxLines());
        assertEquals(-2, activity.descriptionContainer.getLayoutParams().height);

        description.performClick();
        assertFalse(description.isClickable());
        assertEquals(1, readMoreTaps[0]);
    }
}
