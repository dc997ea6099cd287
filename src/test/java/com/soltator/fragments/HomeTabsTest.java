/*
 * Opens MainActivity on its feed and profile tabs and opens the user profile screen, all against
 * the test backend. It checks what the fragments show and what is stored in the local database.
 * openTab starts MainActivity with a show_tab extra and looks the tab's fragment up by the tag "f"
 * plus the tab number. openFeedOnAFirstPage seeds 25 activities by a followed user and waits for
 * the newest to reach the feed adapter, and the feed tests start from it.
 */
package com.soltator.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static shop.ShopBackend.await;
import static shop.ShopBackend.json;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.soltator.activities.MainActivity;
import com.soltator.profile.UserProfileActivity;
import com.soltator.databasemanager.models.User;
import com.soltator.databasemanager.models.ViewToActivity;
import com.soltator.restmanager.models.UserBackend;

import app.events.ItemInsertedEvent;
import app.orders.ui.ActivityUtils;
import com.soltator.databasemanager.othermodels.ActivityObjectType;
import com.soltator.jsonModels.ActivityItem;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowLooper;
import navigation.UserProfileNavigator;
import database.AppHolder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shop.ShopBackend;

/** The home screen's feed and profile tabs, and another user's profile, opened as the app opens them. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    @Rule
    public final market.FreshDatabase database = new market.FreshDatabase();

    /**
     * openTab(2, ...) looks up the tag "f2"; type.cast throws ClassCastException if a fragment of
     * another type is found there, and passes null through.
     */
    private static <T extends Fragment> T openTab(int tab, Class<T> type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("show_tab", tab);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        return type.cast(activity.getSupportFragmentManager().findFragmentByTag("f" + tab));
    }

    /**
     * The ids from NEWEST - 24 through NEWEST are the 25 consecutive activity ids seeded for the
     * first page.
     */
    private static final long NEWEST = 1_000_000_000_025L;

    /** The newest 25 activities (a first page) are these, whatever other tests left in the backend. */
    private static HomeFeedFragment openFeedOnAFirstPage() throws Exception {
        long ana = social.Social.user("Ana");
        social.Social.follows(ShopBackend.signIn().getId(), ana);
        for (long id = NEWEST - 24; id <= NEWEST; id++) {
            ShopBackend.server.put("activities", json("{id: " + id + ", object_type: 'user', subject_id: " + ana + ", object: {id: " + ana + ", alias: 'Ana'}}"));
        }
        HomeFeedFragment feed = openTab(2, HomeFeedFragment.class);
        // Waits until the newest seeded id reaches the adapter, which shows the first page has
        // loaded.
        await(() -> feed.adapter.getItems().stream().anyMatch(item -> item.id == NEWEST));
        return feed;
    }

    @Test
    public void theFeedTabShowsAndStoresTheBackendsActivities() throws Exception {
        HomeFeedFragment feed = openFeedOnAFirstPage();
        // The last activity id is the oldest on the page, NEWEST - 24, which is 1,000,000,000,001.
        assertEquals(NEWEST - 24, feed.lastActivityId);
        // All 25 activities are stored under the FEED view; the limit of 50 is high enough not to
        // cut them.
        assertEquals(25, ActivityUtils.queryActivities(ViewToActivity.ViewType.FEED, 50).size());
    }

    @Test
    public void aNewActivityGoesAfterTheCardAndARefreshKeepsOnlyTheHeaderAndCard() throws Exception {
        HomeFeedFragment feed = openFeedOnAFirstPage();
        ActivityItem mine = new ActivityItem();
        mine.id = 7;
        mine.object_type = ActivityObjectType.user;
        EventBus.getDefault().postSticky(new ItemInsertedEvent(mine));
        // Idling the main looper lets the event's subscriber run before the adapter is checked.
        ShadowLooper.idleMainLooper();
        // The registerNow card sits at position 1, so the new item must land at position 2, right
        // after it.
        assertEquals(ActivityObjectType.registerNow, feed.adapter.getItemAt(1).object_type);
        assertEquals(7L, feed.adapter.getItemAt(2).id);

        feed.resetFeedItems();
        // After the reset only two items remain, the header and the registerNow card, and no FEED
        // rows are left in the database.
        assertEquals(2, feed.adapter.getItemCount());
        assertEquals(ActivityObjectType.registerNow, feed.adapter.getItemAt(1).object_type);
        assertEquals(0, ActivityUtils.queryActivities(ViewToActivity.ViewType.FEED, 50).size());
    }

    @Test
    public void theProfileTabFetchesAndStoresTheSignedInUser() throws Exception {
        UserBackend me = ShopBackend.signIn();
        ProfileFragment profile = openTab(3, ProfileFragment.class);
        await(() -> profile.user != null);
        // The signed-in user must be both stored locally under their id and shown by the profile
        // tab.
        User stored = AppHolder.getUserDao().load(me.getId());
        assertNotNull(stored);
        assertEquals(me.getId(), profile.user.getId());
    }

    @Test
    public void anotherUsersProfileOpensInItsOwnScreen() throws Exception {
        ShopBackend.signIn();
        long other = ShopBackend.server.put("users", json("{alias: 'Other', is_featured: false, visibility: 'all'}")).get("id").getAsLong();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserProfileNavigator.openUserProfile(home, other);

        // The intent the navigator started must resolve to a registered activity; the test then
        // builds UserProfileActivity from that same intent.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertNotNull(home.getPackageManager().resolveActivity(started, 0));
        UserProfileActivity screen = Robolectric.buildActivity(UserProfileActivity.class, started).setup().get();
        ProfileFragment profile = (ProfileFragment) screen.getSupportFragmentManager().findFragmentById(soltator.web.app.R.id.container);
        // The fragment in the container must carry the other user's id, and the user must then be
        // fetched and stored with its alias.
        assertEquals(other, profile.userId);
        await(() -> AppHolder.getUserDao().load(other) != null);
        assertEquals("Other", AppHolder.getUserDao().load(other).getAlias());
    }

    @Test
    public void aProfileWithoutTheFeaturedFlagShowsItsUser() throws Exception {
        ShopBackend.signIn();
        // This user has no is_featured field at all, unlike the user in the previous test, which
        // had it set to false.
        long other = ShopBackend.server.put("users", json("{alias: 'Plain', visibility: 'all'}")).get("id").getAsLong();
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.soltator.profile.UserProfileActivity").putExtra("arg_user_id", other);
        // visible() attaches the window so the name view can be found and its text read.
        UserProfileActivity screen = Robolectric.buildActivity(UserProfileActivity.class, intent).setup().visible().get();
        await(() -> {
            android.widget.TextView name = screen.findViewById(soltator.web.app.R.id.user_name);
            // getText returns a CharSequence, so contentEquals compares its characters with the
            // expected name.
            return name != null && "Plain".contentEquals(name.getText());
        });
    }
}
