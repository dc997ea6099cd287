/*
 * Signs in to the test backend, notes how many users are already featured, and adds 12 more. It
 * then opens FindFriendsFragment inside a BaseActivity and waits for a first page of 10 with no
 * requests pending. After a load-more, the list must grow to at most 20 with no repeated ids.
 */
package com.soltator.fragments;

import static org.junit.Assert.assertEquals;
import static shop.ShopBackend.await;
import static shop.ShopBackend.json;

import com.soltator.activities.BaseActivity;
import com.soltator.databasemanager.models.User;

import java.util.List;

import app.callbacks.CallbackDispatcher2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shop.ShopBackend;

/** Find friends lists the backend's featured users, ten a page; a load-more asks for the next ten. */
@RunWith(RobolectricTestRunner.class)
public class FindFriendsTest {
    @Rule
    public final market.FreshDatabase database = new market.FreshDatabase();

    @Test
    public void featuredUsersAreListedAndPagedByLoadMore() throws Exception {
        ShopBackend.signIn();
        // Counting the featured users already present keeps the expected total right whatever the
        // backend holds from other tests.
        int before = ShopBackend.server.all("users").stream().mapToInt(u -> u.has("is_featured") && u.get("is_featured").getAsBoolean() ? 1 : 0).sum();
        for (int i = 0; i < 12; i++) {
            ShopBackend.server.put("users", json("{alias: 'Featured " + i + "', is_featured: true, seo_name: 'f" + i + "', visibility: 'all'}"));
        }
        int featured = before + 12;
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        FindFriendsFragment fragment = new FindFriendsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        List<User> users = fragment.friendsAdapter.userListHolder.userListAdapter.users;
        await(() -> users.size() == 10 && fragment.pendingRequests == 0);

        new CallbackDispatcher2(fragment, 21).onLoadMore();
        // With no earlier featured users, featured is 12, so the second page adds only 2 and the
        // list ends at 12; with 8 or more earlier ones it stops at 20.
        await(() -> users.size() == Math.min(featured, 20) && fragment.currentRequest == null);
        // Equal sizes of the list and of its distinct ids show that the second page repeated no
        // user from the first.
        assertEquals(users.size(), users.stream().map(User::getId).distinct().count());
    }
}
