package com.soltator.marketsection.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.soltator.marketsection.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The screen a cart opens after a bottle is added (as androidx.lifecycle.p_2 8 starts it) goes on to the carts. */
@RunWith(RobolectricTestRunner.class)
public class UpsellingActivityTest {
    @Test
    public void itsButtonOpensTheCarts() {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.soltator.marketsection.activities.UpsellingActivity")
                .putExtra("ARG_SHOPPING_CART_ID", 3L).putExtra("ARG_BOTTLE_ADDED_TO_CART", 1);
        UpsellingActivity screen = Robolectric.buildActivity(UpsellingActivity.class, intent).setup().visible().get();

        screen.findViewById(R.id.go_to_cart).performClick();

        assertEquals("app.ui.CartActivity", shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
