package com.soltator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.soltator.fragments.FindFriendsFragment;
import com.soltator.fragments.ProfileOnboardingPagerFragment;

import app.callbacks2.DispatchingClickListener;
import app.dispatch3.DispatchRunnable;
import app.orders.ui.OnboardingProgress;
import helpers.OnboardingCards;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import soltator.web.app.R;

/** The onboarding pages host the pager fragment with the item's extras; its follow card opens find friends, which hosts the friends list. */
@RunWith(RobolectricTestRunner.class)
public class ProfileOnboardingHostTest {
    @Rule
    public final market.FreshDatabase database = new market.FreshDatabase();

    @Test
    public void onboardingPagesHostThePagerWithTheExtras() {
        Intent intent = new Intent().putExtra("initial page", 2).putExtra("onboarding type", OnboardingProgress.OnboardingType.LEVEL_UP);
        ProfileOnboardingActivity activity = Robolectric.buildActivity(ProfileOnboardingActivity.class, intent).setup().get();
        ProfileOnboardingPagerFragment fragment = (ProfileOnboardingPagerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertEquals(2, fragment.requireArguments().getInt("initial page"));
        assertEquals(OnboardingProgress.OnboardingType.LEVEL_UP, fragment.requireArguments().getSerializable("onboarding type"));
        assertNotNull(fragment.firstView);

        new DispatchingClickListener(11, fragment, OnboardingCards.Card.FOLLOW_USER).onClick(fragment.firstView);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FindFriendsActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void findFriendsHostsTheListThatTakesTheQuery() throws Exception {
        shop.ShopBackend.signIn();
        FindFriendsActivity activity = Robolectric.buildActivity(FindFriendsActivity.class).setup().get();
        FindFriendsFragment fragment = (FindFriendsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertNotNull(fragment.friendsAdapter);

        new DispatchRunnable(12, activity, "Anna").run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Anna", fragment.getSearchQuery());
    }
}
