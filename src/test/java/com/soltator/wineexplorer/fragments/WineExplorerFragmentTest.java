package com.soltator.wineexplorer.fragments;

import static org.junit.Assert.assertEquals;
import static shop.ShopBackend.await;
import static shop.ShopBackend.json;

import com.soltator.activities.BaseActivity;
import com.soltator.databasemanager.models.TopList;
import com.soltator.fragments.TopListsFragment;

import database.AppHolder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shop.ShopBackend;

@RunWith(RobolectricTestRunner.class)
public class WineExplorerFragmentTest {
    @Rule
    public final market.FreshDatabase database = new market.FreshDatabase();
    @Test
    public void theExploreTabListsTheWinesTheBackendFinds() throws Exception {
        ShopBackend.server.put("vintages", json("{id: 801, name: 'Rioja 2015'}"));
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        WineExplorerFragment fragment = new WineExplorerFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        await(() -> fragment.adapter.getItems().stream().anyMatch(v -> "Rioja 2015".equals(v.getName())));
        assertEquals("Rioja 2015", AppHolder.getVintageDao().load(801L).getName());
    }

    @Test
    public void theTopListsTabListsTheStoredTopLists() {
        AppHolder.getTopListDao().insertOrReplace(new TopList(5L, "Best of Rioja"));
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        TopListsFragment fragment = new TopListsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertEquals(1, fragment.recyclerView.getAdapter().getItemCount());
    }
}
