/*
 * Drives the home feed through a local backend. Activities put on the server are fetched as a page
 * through the API, saved under the FEED view type, read back and turned into feed items. Saving
 * the same page twice leaves one link row per activity. The file also checks that items with no
 * object type are dropped, and that FeedAdapter sets and clears its onboarding flag. The
 * FreshDatabase rule gives each test an empty database.
 */
package app.orders.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backend.BackendServer;
import backend.LocalBackend;

import com.google.gson.JsonObject;
import com.soltator.databasemanager.models.ViewToActivity;
import com.soltator.databasemanager.othermodels.ActivityObjectType;
import com.soltator.jsonModels.ActivityItem;

import java.util.Arrays;
import java.util.List;

import app.ui2.FeedAdapter;
import database.AppHolder;
import locale.LocaleUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Home feed: a fetched page is stored under the feed, and the feed loads the stored activities newest first. */
@RunWith(RobolectricTestRunner.class)
public class StoredFeedTest {
    private final BackendServer backend = LocalBackend.get();

    @Rule
    public final market.FreshDatabase database = new market.FreshDatabase();

    private static ActivityItem item(long id, ActivityObjectType type) {
        ActivityItem item = new ActivityItem();
        item.id = id;
        item.object_type = type;
        return item;
    }

    @Test
    public void aFetchedPageIsStoredAndLoadedNewestFirst() throws Exception {
        // Each activity below has the friend as its subject, and the signed-in user follows that
        // friend.
        long friend = social.Social.user("Friend");
        social.Social.follows(shop.ShopBackend.signIn().getId(), friend);
        for (long id = 9001; id <= 9003; id++) {
            JsonObject activity = new JsonObject();
            activity.addProperty("id", id);
            activity.addProperty("subject_id", friend);
            // 9002 is the only story and the rest are user_vintage. object_id is id × 10, so the
            // 90020 checked later belongs to 9002.
            activity.addProperty("object_type", id == 9002 ? "story" : "user_vintage");
            activity.addProperty("object_id", id * 10);
            backend.put("activities", activity);
        }
        // Asked with 9004, one above the highest id put on the server, and a count of 3, the page
        // holds all three activities.
        List<ActivityItem> page = LocaleUtils.getApi().getActivities(9004, 3).execute().body();
        ActivityUtils.saveActivities(page, ViewToActivity.ViewType.FEED);
        // Saving the same page again adds no rows; there are still three ViewToActivity rows.
        ActivityUtils.saveActivities(page, ViewToActivity.ViewType.FEED);

        List<ActivityItem> stored = FeedItemUtils.toFeedItems(ActivityUtils.toItems(ActivityUtils.queryActivities(ViewToActivity.ViewType.FEED, 25)));

        assertEquals(3, stored.size());
        assertEquals(3L, AppHolder.getDaoSession().getViewToActivityDao().count());
        // Newest first by id: 9003 is first and the story 9002 second.
        assertEquals(9003L, stored.get(0).id);
        assertEquals(90020L, stored.get(1).object_id);
        assertEquals(ActivityObjectType.story, stored.get(1).object_type);
        // buildFeed turns the three stored items into a single feed entry.
        assertEquals(1, new FeedBuilder().buildFeed(stored).size());
        // The limit caps the query, so 2 returns two of the three stored activities.
        assertEquals(2, ActivityUtils.queryActivities(ViewToActivity.ViewType.FEED, 2).size());
    }

    @Test
    public void activitiesOfNoKnownTypeAreNotShown() {
        // The item with a null object_type is dropped, leaving only id 2.
        List<ActivityItem> items = FeedItemUtils.toFeedItems(Arrays.asList(item(1, null), item(2, ActivityObjectType.user_vintage)));
        assertEquals(1, items.size());
        assertEquals(2L, items.get(0).id);
    }

    @Test
    public void theOnboardingCardFlagsTheFeedUntilItIsCleared() {
        FeedAdapter adapter = new FeedAdapter(null, null);
        // The header takes Integer.MAX_VALUE as its id. The onboarding item, with id 0, is
        // inserted after it and sets the ONBOARDING flag.
        adapter.addItem(item(Integer.MAX_VALUE, ActivityObjectType.header));
        adapter.insertItem(1, item(0, ActivityObjectType.onboarding));
        assertTrue(adapter.flags.contains(FeedAdapter.Flag.ONBOARDING));
        // removeItem takes an item id, so 0L removes the onboarding item and leaves the header.
        adapter.removeItem(0L);
        assertEquals(1, adapter.getItemCount());
        adapter.clear();
        assertTrue(adapter.flags.isEmpty());
    }
}
