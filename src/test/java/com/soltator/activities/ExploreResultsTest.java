package com.soltator.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static shop.ShopBackend.await;
import static shop.ShopBackend.json;

import android.content.Intent;

import com.soltator.CoreApplication;
import com.soltator.databasemanager.models.Vintage;

import java.util.stream.Collectors;

import app.orders.ui.WineExplorerLauncher;
import locale.LocaleUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shop.ShopBackend;

/** The explore results screen: it loads the first page of matches, within the price bounds given or else the stored price range. */
@RunWith(RobolectricTestRunner.class)
public class ExploreResultsTest {
    @Rule
    public final market.FreshDatabase database = new market.FreshDatabase();

    private static ExploreResultsActivity open(Intent extras) throws Exception {
        ShopBackend.server.put("markets", json("{id: '" + LocaleUtils.getCountryCode() + "', currency: 'EUR'}"));
        ShopBackend.server.put("vintages", json("{id: 901, name: 'Barolo 2016', price: 1040}"));
        ShopBackend.server.put("vintages", json("{id: 902, name: 'Barolo 2017', price: 1045}"));
        Intent intent = extras.setClass(RuntimeEnvironment.getApplication(), ExploreResultsActivity.class);
        ExploreResultsActivity activity = Robolectric.buildActivity(ExploreResultsActivity.class, intent).setup().get();
        await(() -> !activity.searchFragment.vintages.isEmpty());
        return activity;
    }

    /** The explorer reopened for a merchant's wines within a price range (the merchant filter's tap). */
    private static Intent merchantsWines(Float minimum, Float maximum) {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        WineExplorerLauncher launcher = new WineExplorerLauncher(host);
        launcher.merchantId = 18554L;
        launcher.priceRangeMinimum = minimum;
        launcher.priceRangeMaximum = maximum;
        launcher.currency = "EUR";
        launcher.launch();
        return shadowOf(host).getNextStartedActivity();
    }

    private static String names(ExploreResultsActivity activity) {
        return activity.searchFragment.vintages.stream().map(Vintage::getName).sorted().collect(Collectors.joining(", "));
    }

    @Test
    public void theMatchingWinesAreStoredAndShownWithTheirCount() throws Exception {
        ExploreResultsActivity activity = open(merchantsWines(1040f, 1045f));

        assertEquals("Barolo 2016, Barolo 2017", names(activity));
        assertEquals(2, activity.resultCount);
    }

    @Test
    public void theExcludedWineIsLeftOutOfTheListAndTheCount() throws Exception {
        ExploreResultsActivity activity = open(merchantsWines(1040f, 1045f).putExtra("excluded_wine_id", 901L));

        assertEquals("Barolo 2017", names(activity));
        assertEquals(1, activity.resultCount);
    }

    @Test
    public void withoutPriceBoundsTheStoredPriceRangeIsSearchedAndShown() throws Exception {
        CoreApplication.instance.getPreferences().edit()
                .putString("PREF_KEY_USER_PRICE_RANGE", "{currency: 'EUR', price_range: {minimum: 1040, maximum: 1045}}").commit();

        ExploreResultsActivity activity = open(merchantsWines(null, null));

        assertEquals("Barolo 2016, Barolo 2017", names(activity));
        assertEquals(1040f, activity.searchFragment.minPrice, 0);
        assertEquals(1045f, activity.getIntent().getFloatExtra("price_max", 0), 0);
    }
}
