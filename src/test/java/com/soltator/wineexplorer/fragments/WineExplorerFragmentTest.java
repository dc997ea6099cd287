/*
 * Checks that the explore and top-list tabs show what the local backend holds, and that tapping
 * their rows opens the matching screens. Tests seed stores with put, open the home screen on a tab
 * through show_tab, find the tab's fragment by tag, and wait for rows located by their text
 * through row. results taps one filter row and reads the opened results screen's vintages, sorted
 * and joined, so the backend's order does not matter.
 */
package com.soltator.wineexplorer.fragments;

import static org.junit.Assert.assertEquals;
import static shop.ShopBackend.await;
import static shop.ShopBackend.json;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltator.activities.BaseActivity;
import com.soltator.activities.ExploreResultsActivity;
import com.soltator.databasemanager.models.Vintage;
import com.soltator.activities.MainActivity;
import com.soltator.activities.TopListsDetailsActivity;
import com.soltator.fragments.TopListsFragment;

import java.util.stream.Collectors;

import database.AppHolder;
import locale.LocaleUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shop.ShopBackend;

@RunWith(RobolectricTestRunner.class)
public class WineExplorerFragmentTest {
    /**
     * Each test gets an empty database, so a vintage or top list found there must have been stored
     * during that test.
     */
    @Rule
    public final market.FreshDatabase database = new market.FreshDatabase();
    @Test
    public void theExploreTabListsTheWinesTheBackendFinds() throws Exception {
        // The vintage exists only in the backend; the last assert checks it was also written to
        // the local database under id 801.
        ShopBackend.server.put("vintages", json("{id: 801, name: 'Rioja 2015'}"));
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        WineExplorerFragment fragment = new WineExplorerFragment();
        // commitNow attaches the fragment at once, so its adapter exists before the await reads
        // it.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        await(() -> fragment.adapter.getItems().stream().anyMatch(v -> "Rioja 2015".equals(v.getName())));
        assertEquals("Rioja 2015", AppHolder.getVintageDao().load(801L).getName());
    }

    /** The explore tab offers the wine types, countries and merchants of its wines; each opens the wines it narrows to. */
    @Test
    public void theExploreTabsFiltersOpenTheWinesTheyNarrowTo() throws Exception {
        // The market is keyed by the current country code, as the app reads it, so the market
        // lookup finds this entry.
        ShopBackend.server.put("markets", json("{id: '" + LocaleUtils.getCountryCode() + "', currency: 'EUR'}"));
        ShopBackend.server.put("merchants", json("{id: 7790, name: 'Weingut Sieben'}"));
        // Two wines are from nz and two are sold by merchant 7790, so each filter narrows to a
        // different pair of names.
        ShopBackend.server.put("vintages", json("{id: 7701, name: 'Marlborough Fizz', merchant_id: 7790, wine: {id: 7711, type_id: 3, country_code: 'nz'}}"));
        ShopBackend.server.put("vintages", json("{id: 7702, name: 'Otago Pinot', wine: {id: 7712, type_id: 1, country_code: 'nz'}}"));
        ShopBackend.server.put("vintages", json("{id: 7703, name: 'Wachau Riesling', merchant_id: 7790, wine: {id: 7713, type_id: 2, country_code: 'at'}}"));
        Intent home = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("show_tab", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().visible().get();
        WineExplorerFragment tab = (WineExplorerFragment) main.getSupportFragmentManager().findFragmentByTag("f1");
        // Filter rows appear after loading; row returns null until a row with that text is
        // attached.
        await(() -> row(tab.filterFragment.recyclerView, "New Zealand") != null && row(tab.merchantFilter.recyclerView, "Weingut Sieben") != null);

        // New Zealand must narrow to the two nz wines and the merchant to its two wines, each pair
        // joined in sorted order.
        assertEquals("Marlborough Fizz, Otago Pinot", results(main, row(tab.filterFragment.recyclerView, "New Zealand")));
        assertEquals("Marlborough Fizz, Wachau Riesling", results(main, row(tab.merchantFilter.recyclerView, "Weingut Sieben")));
    }

    /** The wines of the explore results that a tapped filter opens, by name. */
    private static String results(MainActivity main, View filter) throws Exception {
        // The tap only records the started intent, which is taken and built into the results
        // screen.
        filter.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        ExploreResultsActivity results = Robolectric.buildActivity(ExploreResultsActivity.class, opened).setup().get();
        // The search fragment fills its vintages asynchronously, so the test waits until at least
        // one is present.
        await(() -> !results.searchFragment.vintages.isEmpty());
        return results.searchFragment.vintages.stream().map(Vintage::getName).sorted().collect(Collectors.joining(", "));
    }

    /** The shop tab of a market that sells nothing lists the country's top lists; a row opens the list's details. */
    @Test
    public void theTopListsTabListsTheCountrysTopListsAndARowOpensItsDetails() throws Exception {
        // The top list is tied to the current country code, so it matches the country the shop tab
        // asks for.
        ShopBackend.server.put("top_lists", json("{id: 7601, name: 'Best of Wachau', country_code: '" + LocaleUtils.getCountryCode() + "'}"));
        Intent home = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("show_tab", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().visible().get();
        TopListsFragment tab = (TopListsFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
        await(() -> row(tab.recyclerView, "Best of Wachau") != null);

        row(tab.recyclerView, "Best of Wachau").performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        // The row's intent must carry the list id; 0 is only the default returned when the extra
        // is missing.
        assertEquals(7601L, opened.getLongExtra("top_list_id", 0));
        TopListsDetailsActivity details = Robolectric.buildActivity(TopListsDetailsActivity.class, opened).setup().visible().get();
        await(() -> "Best of Wachau".contentEquals(details.nameView.getText()));
        // Opening the details must also have stored the list in the local database.
        assertEquals("Best of Wachau", AppHolder.getTopListDao().load(7601L).getName());
    }

    /** A top list's page recreated with its saved state (its view model new) loads and shows the list. */
    @Test
    public void aRecreatedTopListPageLoadsTheList() throws Exception {
        ShopBackend.server.put("top_lists", json("{id: 7602, name: 'Best of Kamptal', country_code: '" + LocaleUtils.getCountryCode() + "'}"));
        Intent opened = new Intent(RuntimeEnvironment.getApplication(), TopListsDetailsActivity.class).putExtra("top_list_id", 7602L);
        // setup with an empty Bundle takes the restore path a recreated activity takes, so only
        // the intent's id leads to the list.
        TopListsDetailsActivity details = Robolectric.buildActivity(TopListsDetailsActivity.class, opened).setup(new android.os.Bundle()).visible().get();
        await(() -> "Best of Kamptal".contentEquals(details.nameView.getText()));
    }

    /**
     * Scans only attached child views, so a row off screen or not yet bound is not found, and each
     * child is cast to TextView.
     */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text.contentEquals(((TextView) list.getChildAt(i)).getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
