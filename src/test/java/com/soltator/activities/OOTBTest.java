/*
 * Robolectric tests for OOTB, whose fragment container holds an OnboardingFragment with a pager.
 * The first test taps each page's btn_cta in turn, idling the main looper after every tap so the
 * pager moves and fragment work runs. It expects the sixth tap to start SiSuActivity and finish
 * OOTB. The second builds OnboardingPagerAdapter directly with different flag values and checks
 * the page count and the arguments of the created pages.
 */
package com.soltator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.soltator.marketsection.fragments.OnboardingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import adapters.OnboardingPagerAdapter;
import onboarding.OnboardingMessageType;
import soltator.web.app.R;

@RunWith(RobolectricTestRunner.class)
public class OOTBTest {
    /**
     * Runs every task pending on the main looper, such as fragment transactions and pager moves
     * posted by a click.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static OnboardingFragment onboarding(OOTB ootb) {
        return (OnboardingFragment) ootb.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void theSixPagesEndInSignIn() {
        OOTB ootb = Robolectric.buildActivity(OOTB.class).setup().get();
        // Idling after setup lets posted fragment work fill the container before it is read.
        idle();
        OnboardingFragment onboarding = onboarding(ootb);
        assertEquals(6, onboarding.pager.getAdapter().getItemCount());
        for (int page = 0; page < 6; page++) {
            assertEquals(page, onboarding.pager.getCurrentItem());
            // FragmentStateAdapter tags each fragment it adds as f followed by the item id, so
            // this finds the page at the current position.
            Fragment shown = onboarding.getChildFragmentManager().findFragmentByTag("f" + page);
            shown.requireView().findViewById(R.id.btn_cta).performClick();
            idle();
        }
        assertEquals(SiSuActivity.class.getName(), shadowOf(ootb).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ootb.isFinishing());
    }

    @Test
    public void theFlagsChooseThePages() {
        OnboardingFragment host = onboarding(Robolectric.buildActivity(OOTB.class).setup().get());
        // Flag 1 yields a single page, of type SIX, and that page is marked last.
        OnboardingPagerAdapter single = new OnboardingPagerAdapter(host, 1);
        assertEquals(1, single.getItemCount());
        Bundle only = single.createFragment(0).requireArguments();
        assertEquals(OnboardingMessageType.SIX, only.getSerializable("type"));
        assertTrue(only.getBoolean("is_last"));

        // Flag 3 yields five pages. The first is TWO, the third is FOUR and carries flag 2, and
        // the fifth, at index 4, is last.
        OnboardingPagerAdapter skipFirst = new OnboardingPagerAdapter(host, 3);
        assertEquals(5, skipFirst.getItemCount());
        assertEquals(OnboardingMessageType.TWO, skipFirst.createFragment(0).requireArguments().getSerializable("type"));
        Bundle four = skipFirst.createFragment(2).requireArguments();
        assertEquals(OnboardingMessageType.FOUR, four.getSerializable("type"));
        assertEquals(2, four.getInt("flag"));
        assertTrue(skipFirst.createFragment(4).requireArguments().getBoolean("is_last"));
    }
}
