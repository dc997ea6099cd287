package com.soltator.marketsection;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.soltator.activities.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CartFragmentsAttachTest {
    @Test
    public void theCartAndUpsellingFragmentsAttachToTheAppsScreens() {
        FragmentActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ShoppingCartFragment cart = new ShoppingCartFragment();
        cart.setArguments(new android.os.Bundle());
        Fragment[] fragments = {new ShoppingCartsOverviewFragment(), cart, new UpsellingFragment()};
        for (Fragment fragment : fragments) {
            activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();
            assertTrue(fragment.isAdded());
        }
    }
}
