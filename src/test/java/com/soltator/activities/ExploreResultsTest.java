package com.soltator.activities;

import static org.junit.Assert.assertEquals;
import static shop.ShopBackend.await;
import static shop.ShopBackend.json;

import android.content.Intent;

import com.soltator.databasemanager.models.Vintage;

import java.util.stream.Collectors;

import locale.LocaleUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shop.ShopBackend;

/** The explore results screen (the storefront menu item opens it with a merchant):
 * it loads the first page of matches, within the price bounds given. */
@RunWith(RobolectricTestRunner.class)
public class ExploreResultsTest {
    @Rule
    public final market.FreshDatabase database = new market.FreshDatabase();

    private static ExploreResultsActivity open(Intent extras) throws Exception {
        ShopBackend.server.put("markets", json("{id: '" + LocaleUtils.getCountryCode() + "', currency: 'EUR'}"));
        ShopBackend.server.put("vintages", json("{id: 901, name: 'Barolo 2016', price: 1040}"));
        ShopBackend.server.put("vintages", json("{id: 902, name: 'Barolo 2017', price: 1045}"));
        Intent intent = extras.setClass(RuntimeEnvironment.getApplication(), ExploreResultsActivity.class).putExtra("merchant_id", 18554L)
                .putExtra("price_min", 1040f).putExtra("price_max", 1045f);
        ExploreResultsActivity activity = Robolectric.buildActivity(ExploreResultsActivity.class, intent).setup().get();
        await(() -> !activity.searchFragment.vintages.isEmpty());
        return activity;
    }

    private static String names(ExploreResultsActivity activity) {
        return activity.searchFragment.vintages.stream().map(Vintage::getName).sorted().collect(Collectors.joining(", "));
    }

    @Test
    public void theMatchingWinesAreStoredAndShownWithTheirCount() throws Exception {
        ExploreResultsActivity activity = open(new Intent());

        assertEquals("Barolo 2016, Barolo 2017", names(activity));
        assertEquals(2, activity.resultCount);
    }

    @Test
    public void theExcludedWineIsLeftOutOfTheListAndTheCount() throws Exception {
        ExploreResultsActivity activity = open(new Intent().putExtra("excluded_wine_id", 901L));

        assertEquals("Barolo 2017", names(activity));
        assertEquals(1, activity.resultCount);
    }
}
