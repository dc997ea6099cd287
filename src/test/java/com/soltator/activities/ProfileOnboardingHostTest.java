/*
 * Robolectric tests for ProfileOnboardingActivity and FindFriendsActivity. The first two build
 * ProfileOnboardingActivity from an intent whose extras pick the onboarding type and, once, the
 * starting page. They take the ProfileOnboardingPagerFragment from the fragment container and its
 * firstView as a ViewPager, click a card and check the started intent. The third signs in, opens
 * FindFriendsActivity and runs a DispatchRunnable carrying Anna. It expects the hosted
 * FindFriendsFragment to report Anna as its search query.
 */
package com.soltator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.soltator.fragments.FindFriendsFragment;
import com.soltator.fragments.ProfileOnboardingPagerFragment;

import app.dispatch3.DispatchRunnable;
import app.orders.ui.OnboardingProgress;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import soltator.web.app.R;

/** The onboarding pages host the pager fragment with the item's extras; its follow card opens find friends and the level-up scan card the camera, which hosts the friends list. */
@RunWith(RobolectricTestRunner.class)
public class ProfileOnboardingHostTest {
    @Rule
    public final market.FreshDatabase database = new market.FreshDatabase();

    @Test
    public void onboardingPagesHostThePagerWithTheExtras() {
        // The extra keys contain spaces and must match exactly the keys the activity reads.
        Intent intent = new Intent().putExtra("initial page", 2).putExtra("onboarding type", OnboardingProgress.OnboardingType.BASIC);
        ProfileOnboardingActivity activity = Robolectric.buildActivity(ProfileOnboardingActivity.class, intent).setup().get();
        ProfileOnboardingPagerFragment fragment = (ProfileOnboardingPagerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The initial page must reach the fragment's arguments, and the pager must start on that
        // page.
        assertEquals(2, fragment.requireArguments().getInt("initial page"));
        ViewPager pager = (ViewPager) fragment.firstView;
        assertEquals(2, pager.getCurrentItem());

        TextView card = null;
        // Every pager child is cast to TextView and matched by its text. If several children
        // match, the last one is kept.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if ("Follow your friends".contentEquals(((TextView) pager.getChildAt(i)).getText())) {
                card = (TextView) pager.getChildAt(i);
            }
        }
        card.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FindFriendsActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void theLevelUpPagesScanCardsOpenTheCamera() {
        Intent intent = new Intent().putExtra("onboarding type", OnboardingProgress.OnboardingType.LEVEL_UP);
        ProfileOnboardingActivity activity = Robolectric.buildActivity(ProfileOnboardingActivity.class, intent).setup().get();
        ViewPager pager = (ViewPager) ((ProfileOnboardingPagerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).firstView;

        // On the LEVEL_UP pages the first pager child has to be the label-scan card.
        TextView card = (TextView) pager.getChildAt(0);
        assertEquals("Scan a wine label", card.getText().toString());
        card.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.soltator.activities.CaptureCameraActivity", started.getComponent().getClassName());
        // Same target class and scan_type as the label scan started from the home screen's camera
        // menu.
        assertEquals("SINGLE", started.getStringExtra("scan_type"));
    }

    @Test
    public void findFriendsHostsTheListThatTakesTheQuery() throws Exception {
        // A session exists before the friends screen is created.
        shop.ShopBackend.signIn();
        FindFriendsActivity activity = Robolectric.buildActivity(FindFriendsActivity.class).setup().get();
        FindFriendsFragment fragment = (FindFriendsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The fragment's adapter must already be set when setup() returns.
        assertNotNull(fragment.friendsAdapter);

        // The runnable runs directly on the test thread. Idling the main looper afterwards runs
        // whatever it posted, before the query is read.
        new DispatchRunnable(12, activity, "Anna").run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Anna", fragment.getSearchQuery());
    }
}
