package com.soltator.marketsection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static shop.ShopBackend.await;
import static shop.ShopBackend.json;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltator.activities.BaseActivity;

import com.soltator.CoreApplication;
import com.soltator.databasemanager.models.WineStyle;
import com.soltator.restmanager.jsonModels.MerchandizingCampaign;
import com.soltator.restmanager.models.UserBackend;

import database.AppHolder;
import feed.SearchResultsAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shop.ShopBackend;
import viewtypes.ItemViewType;

@RunWith(RobolectricTestRunner.class)
public class MerchandizingFragmentTest {
    @Test
    public void theShopTabShowsTheSectionsAndCampaignsTheBackendServes() throws Exception {
        UserBackend user = ShopBackend.signIn();
        String country = CoreApplication.getCountryCode();
        ShopBackend.server.put("profiles", json("{id: " + user.getId() + ", interested: [{objectTypeId: 'STYLE', objectId: 31}]}"));
        ShopBackend.server.put("merchandizing_campaigns", json("{id: 1, countries: ['" + country + "'], config: {campaignId: 9, location: {section: 'TOP'}}}"));
        ShopBackend.server.put("merchandizing_campaigns", json("{id: 2, countries: ['zz'], config: {campaignId: 10}}"));
        WineStyle style = new WineStyle();
        style.setId(31L);
        style.setName("Tuscan Red");
        AppHolder.getStyleDao().insertOrReplace(style);

        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        MerchandizingFragment fragment = new MerchandizingFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        SearchResultsAdapter adapter = fragment.adapter;
        await(() -> adapter.pendingItems.isEmpty() && !adapter.items.isEmpty() && adapter.items.get(adapter.items.size() - 1).type != ItemViewType.LOADING
                && fragment.recyclerView.getChildCount() == adapter.getItemCount());

        assertEquals(2, adapter.getItemCount());
        assertEquals(ItemViewType.EXPLORE, adapter.items.get(0).type);
        assertEquals(9, ((MerchandizingCampaign) adapter.getItem(0)).config.campaignId);
        assertEquals(ItemViewType.EXPLORE_SOMETHING_NEW, adapter.items.get(1).type);
        LinearLayout styles = fragment.recyclerView.getChildAt(1).findViewById(R.id.container);
        assertEquals("Tuscan Red", ((TextView) styles.getChildAt(0)).getText().toString());
        assertTrue(analytics.Analytics.getInstance().events.stream().anyMatch(e -> "Explore something new".equals(e.properties.get("Band type"))));
    }
}
