/*
 * Seeds the local backend with one user who follows two others, opens the ranking activity for
 * that user and waits until its pager adapter has a page. It then checks that single page's rows:
 * the three users, highest ratings count first, then the load-more item. It also checks that the
 * view model's friends offset moved past the users loaded. The helper methods write their rows
 * through the backend returned by LocalBackend.get(), and those records are the ones the test
 * expects the screen to list.
 */
package com.soltator.activities;

import static org.junit.Assert.assertEquals;
import static shop.ShopBackend.await;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import backend.LocalBackend;

import com.google.gson.JsonObject;
import com.soltator.jsonModels.Rank;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ranks.RankAdapter;

/** The ranking screen: the user's friends ranking comes from the backend through the factory's view model. */
@RunWith(RobolectricTestRunner.class)
public class RankActivityTest {
    private final BackendServer backend = LocalBackend.get();

    /**
     * Stores a user with the given alias and ratings count and returns the id the backend
     * assigned, read from the "id" field of the stored record.
     */
    private long user(String alias, int ratings) {
        JsonObject user = new JsonObject();
        user.addProperty("alias", alias);
        user.addProperty("ratings_count", ratings);
        return backend.put("users", user).get("id").getAsLong();
    }

    /**
     * Stores one follow row from follower to followee; the friends ranking is expected to list
     * these followees next to the user.
     */
    private void follow(long follower, long followee) {
        JsonObject follow = new JsonObject();
        follow.addProperty("follower_id", follower);
        follow.addProperty("followee_id", followee);
        backend.put("follows", follow);
    }

    @Test
    public void theScreenListsTheFriendsRankingFromTheBackend() throws Exception {
        // Rita has 7 ratings and follows Sven (30) and Tomas (2), so ordered by ratings the
        // expected rows are Sven, Rita, Tomas.
        long me = user("Rita", 7);
        follow(me, user("Sven", 30));
        follow(me, user("Tomas", 2));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RankActivity.class);
        // The activity takes the user whose ranking it shows from this extra.
        intent.putExtra("arg_user_id", me);

        RankActivity activity = Robolectric.buildActivity(RankActivity.class, intent).setup().get();
        // Loading is asynchronous, so await polls until the adapter has a page before anything is
        // asserted.
        await(() -> activity.pagerAdapter.getCount() != 0);

        assertEquals(1, activity.pagerAdapter.getCount());
        // The page's row adapter is looked up by the page's title string.
        RankAdapter rows = activity.pagerAdapter.getAdapter(activity.pagerAdapter.getPageTitle(0).toString());
        // Three ranked users plus the trailing load-more row make four items.
        assertEquals(4, rows.getCount());
        assertEquals("Sven", ((Rank) rows.getItem(0)).user.getAlias());
        assertEquals("Rita", ((Rank) rows.getItem(1)).user.getAlias());
        assertEquals("Tomas", ((Rank) rows.getItem(2)).user.getAlias());
        assertEquals(activity.loadMoreItem, rows.getItem(3));
        // The offset equals the three users loaded, so a further load would continue after them.
        assertEquals(3, activity.rankViewModel.friendsOffset);
    }
}
