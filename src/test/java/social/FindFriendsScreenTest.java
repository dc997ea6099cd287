/*
 * Checks the find-friends screen, reached from the profile tab through the onboarding pages. A
 * featured user can be followed from their row: the follow is written to the local database at
 * once and reaches the backend later, and the row opens that user's profile. Typing a name lists
 * matching users in place of the featured ones. With a Twitter session stored, the Twitter tab
 * offers "Follow all" for the users found there, and each of them ends up followed in the backend.
 * Each test signs a user in first, and the setup registers the Facebook init provider so that
 * screens using the Facebook SDK can start.
 */
package social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static shop.ShopBackend.await;

import android.view.View;
import android.widget.Button;

import com.soltator.activities.FindFriendsActivity;
import com.soltator.activities.ProfileOnboardingActivity;
import com.soltator.fragments.ProfileFragment;
import com.soltator.profile.UserProfileActivity;

import java.util.concurrent.TimeUnit;

import database.AppHolder;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import shop.ShopBackend;

/** Find friends, opened from the profile's onboarding: featured users to follow (the queued follow reaches the backend), a search for people, the connect card. */
@RunWith(RobolectricTestRunner.class)
public class FindFriendsScreenTest {
    @Rule
    public final market.FreshDatabase database = new market.FreshDatabase();

    @Before
    public void start() {
        // Makes sure the shared backend exists before any screen asks it for data.
        backend.LocalBackend.get();
        // Registers the provider under its authority so the Facebook SDK is set up as the app's
        // manifest would do it.
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class, "soltator.web.app.FacebookInitProvider");
    }

    /**
     * Same path as a user: profile tab (3), its "Follow your friends" link to the onboarding
     * pages, then the same link there opens the screen.
     */
    private static FindFriendsActivity openFromTheProfile() throws Exception {
        ProfileFragment profile = Social.tab(3, ProfileFragment.class);
        await(() -> Social.withText(profile.requireView(), "Follow your friends") != null);
        ProfileOnboardingActivity pages = Social.click(Social.withText(profile.requireView(), "Follow your friends"), ProfileOnboardingActivity.class);
        return Social.click(Social.withText(pages.getWindow().getDecorView(), "Follow your friends"), FindFriendsActivity.class);
    }

    @Test
    public void aFeaturedUserIsFollowedFromItsRowAndTheRowOpensTheProfile() throws Exception {
        long me = Social.signIn("Me Tester");
        // Marked featured, so the screen lists this user with no search, under a "Featured user"
        // label.
        long star = ShopBackend.server.put("users", ShopBackend.json("{alias: 'Star One', is_featured: true, visibility: 'all'}")).get("id").getAsLong();
        FindFriendsActivity screen = openFromTheProfile();
        View root = screen.getWindow().getDecorView();
        await(() -> Social.withText(root, "Star One") != null);
        assertTrue(Social.texts(root).contains("Featured user"));

        // The name view's parent is the row, which holds the follow button and is itself
        // clickable.
        View row = (View) Social.withText(root, "Star One").getParent();
        Button follow = row.findViewById(soltator.web.app.R.id.follow_button);
        assertEquals("Follow", follow.getText().toString());
        follow.performClick();
        assertEquals("Following", follow.getText().toString());
        // The follow is stored on the device right away, before the backend knows of it.
        assertTrue(AppHolder.getDaoSession().getUserRelationshipDao().load(star).getIs_followed_by_me());
        // The queued follow reaches the backend later, so this waits for it.
        await(() -> Social.following(me, star));

        UserProfileActivity profile = Social.click(row, UserProfileActivity.class);
        assertEquals(star, profile.getIntent().getLongExtra("arg_user_id", 0));
    }

    @Test
    public void aTypedNameListsThePeopleFound() throws Exception {
        Social.signIn("Me Tester");
        Social.user("Carla Searchable");
        FindFriendsActivity screen = openFromTheProfile();
        screen.searchField.setText("searchable");
        // Runs main-looper work posted up to 300 ms ahead, so a search that is delayed after
        // typing can start.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        View root = screen.getWindow().getDecorView();
        await(() -> Social.withText(root, "Carla Searchable") != null);
        // The search results replace the featured list, so its label must be gone.
        assertTrue(!Social.texts(root).contains("Featured user"));
    }

    @Test
    public void followAllFollowsTheListedFriendsOfANetwork() throws Exception {
        long me = Social.signIn("Me Tester");
        long[] friends = new long[3];
        for (int i = 0; i < 3; i++) {
            // Three users with Twitter handles tw0 to tw2; the network tab is expected to list all
            // of them.
            friends[i] = ShopBackend.server.put("users", ShopBackend.json("{alias: 'Tweeter " + i + "', visibility: 'all', social: {twitter: 'tw" + i + "'}}")).get("id").getAsLong();
        }
        // Twitter connected earlier: its user name and session are kept.
        com.soltator.CoreApplication.instance.getPreferences().edit().putString("twitter_user_name", "metester").commit();
        // Together with the user name saved above, this stored session makes the Twitter tab look
        // already connected.
        twitter.TwitterSessionManager.getInstance().store.save(new twitter.TwitterSession(new com.twitter.sdk.android.core.TwitterAuthToken("t", "s"), 42L, "metester"));
        try {
            View root = openFromTheProfile().getWindow().getDecorView();
            Social.withText(root, "Twitter").performClick();
            await(() -> Social.withText(root, "Follow all 3 friends") != null);
            Social.withText(root, "Follow all 3 friends").performClick();
            ShadowLooper.idleMainLooper();
            // After the click the button turns into "Unfollow all", and each row shows
            // "Following".
            assertTrue(Social.texts(root).containsAll(java.util.List.of("Unfollow all 3 friends", "Tweeter 0", "Following")));
            for (long friend : friends) {
                await(() -> Social.following(me, friend));
            }
        } finally {
            // Runs even when an assertion fails, so the stored session state is handled before the
            // next test.
            twitter.TwitterSessionManager.getInstance().store.a();
        }
    }

    @Test
    public void theConnectCardStartsTheFacebookLogin() throws Exception {
        Social.signIn("Me Tester");
        FindFriendsActivity screen = openFromTheProfile();
        Social.withText(screen.getWindow().getDecorView(), screen.getString(soltator.web.app.R.string.connect_to_find_friends)).performClick();
        // Only the started intent is checked; the Facebook activity itself is not opened.
        assertEquals("com.facebook.FacebookActivity", shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
