package com.soltator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static shop.ShopBackend.await;
import static shop.ShopBackend.json;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shop.ShopBackend;
import soltator.web.app.R;

/** The text search, opened as the search's "search all" link opens it: typed words list the wines, a row opens its page. */
@RunWith(RobolectricTestRunner.class)
public class SearchWineTest {
    @Rule
    public final market.FreshDatabase database = new market.FreshDatabase();

    /** The pages' wines are taken back from the shared backend stand-in, so that other tests' wines stay in a first page. */
    @After
    public void takeBackThePagesWines() {
        for (int id = 7200; id < 7225; id++) {
            ShopBackend.server.remove("vintages", id);
        }
    }

    static SearchWineActivity open(String query) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchWineActivity.class)
                .putExtra("from", SearchWineActivity.class.getName()).putExtra("Initial_query", query);
        return Robolectric.buildActivity(SearchWineActivity.class, intent).setup().visible().get();
    }

    static String name(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.search_result_name)).getText().toString();
    }

    @Test
    public void theWinesFoundAreListedARowOpensItsPageAndNoMatchShowsTheEmptyState() throws Exception {
        ShopBackend.server.put("vintages", json("{id: 7151, name: 'Zweigelt Heide 2017', year: 2017, wine: {id: 7150, name: 'Zweigelt Heide'}}"));
        SearchWineActivity screen = open("zweigelt heide");
        RecyclerView list = screen.findViewById(R.id.listviewWineListActivity);
        await(() -> list.getChildCount() == 1);
        assertEquals("Zweigelt Heide 2017", name(list, 0));

        list.getChildAt(0).performClick();
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(WineDetailsActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(7151L, page.getLongExtra("VINTAGE_ID", 0));

        screen.searchView.setQuery("zweigelt nowhere");
        await(() -> screen.findViewById(R.id.no_result_wrapper).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
        assertTrue(((TextView) screen.findViewById(R.id.no_wine_match_TextView)).getText().toString().contains("zweigelt nowhere"));
        assertEquals("Try a new search", ((TextView) screen.findViewById(R.id.try_new_serach_TextView)).getText().toString());
    }

    @Test
    public void theNextPageIsAskedForAsTheListIsScrolledToItsEnd() throws Exception {
        for (int k = 0; k < 25; k++) {
            ShopBackend.server.put("vintages", json("{id: " + (7200 + k) + ", name: 'Kerner Tal " + k + "', wine: {id: " + (7260 + k) + ", name: 'Kerner Tal'}}"));
        }
        SearchWineActivity screen = open("kerner tal");
        RecyclerView list = screen.findViewById(R.id.listviewWineListActivity);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        for (int page = 2; page <= 3; page++) {
            int rows = Math.min(25, page * 10);
            await(() -> {
                list.scrollBy(0, 400);
                return list.getAdapter().getItemCount() == rows;
            });
        }
        list.scrollToPosition(24);
        await(() -> "Kerner Tal 24".equals(name(list, list.getChildCount() - 1)));
    }

    @Test
    public void inThePriceViewARowShowsItsFetchedPriceAndThePriceOpensThePage() throws Exception {
        app.orders.ui.AppConfig.getInstance().localCache.setOverrides(java.util.Map.of("default_price_view", "price_view"));
        ShopBackend.server.put("vintages", json("{id: 7401, name: 'Silvaner Berg 2016', year: 2016, wine: {id: 7450, name: 'Silvaner Berg'}}"));
        ShopBackend.server.put("merchants", json("{id: 7490, name: 'Weinhaus Berg'}"));
        ShopBackend.server.put("prices", json("{merchant_id: 7490, vintage_id: 7401, amount: 12.5, currency: 'EUR', type: 'vc'}"));
        SearchWineActivity screen = open("silvaner 2016");
        RecyclerView list = screen.findViewById(R.id.listviewWineListActivity);
        await(() -> list.getChildCount() == 1
                && "€12.50".equals(((TextView) list.getChildAt(0).findViewById(R.id.search_result_price)).getText().toString()));

        list.getChildAt(0).findViewById(R.id.search_result_price).performClick();
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(WineDetailsActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(7401L, page.getLongExtra("VINTAGE_ID", 0));
    }
}
