package com.soltator.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static shop.ShopBackend.await;
import static shop.ShopBackend.json;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.soltator.activities.MainActivity;
import com.soltator.databasemanager.models.User;
import com.soltator.databasemanager.models.ViewToActivity;
import com.soltator.restmanager.models.UserBackend;

import app.orders.ui.ActivityUtils;
import database.AppHolder;
import database.FreshDatabase;

import org.junit.Rule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shop.ShopBackend;

/** The home screen's feed and profile tabs, opened as the app opens them, get their fields from the fragment component. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    @Before
    public void freshDatabase() throws ReflectiveOperationException {
        FreshDatabase.forget();
    }

    @Rule
    public final market.FreshDatabase database = new market.FreshDatabase();

    private static <T extends Fragment> T openTab(int tab, Class<T> type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("show_tab", tab);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        return type.cast(activity.getSupportFragmentManager().findFragmentByTag("f" + tab));
    }

    private static final long NEWEST = 1_000_000_000_025L;

    @Test
    public void theFeedTabShowsAndStoresTheBackendsActivities() throws Exception {
        ShopBackend.signIn();
        // The newest 25 (a first page) are these, whatever other tests left in the backend.
        for (long id = NEWEST - 24; id <= NEWEST; id++) {
            ShopBackend.server.put("activities", json("{id: " + id + ", object_type: 'user', subject_id: 5, object: {id: 5, alias: 'Ana'}}"));
        }
        HomeFeedFragment feed = openTab(2, HomeFeedFragment.class);
        await(() -> feed.adapter.getItems().stream().anyMatch(item -> item.id == NEWEST));
        assertEquals(NEWEST - 24, feed.lastActivityId);
        assertEquals(25, ActivityUtils.queryActivities(ViewToActivity.ViewType.FEED, 50).size());
    }

    @Test
    public void theProfileTabFetchesAndStoresTheSignedInUser() throws Exception {
        UserBackend me = ShopBackend.signIn();
        ProfileFragment profile = openTab(3, ProfileFragment.class);
        await(() -> profile.user != null);
        User stored = AppHolder.getUserDao().load(me.getId());
        assertNotNull(stored);
        assertEquals(me.getId(), profile.user.getId());
    }
}
