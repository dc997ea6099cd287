/*
 * Each test puts merchants, vintages and prices on ShopBackend's server and builds an intent for
 * ExploreResultsActivity, from a launcher, the home menu or by hand. It then opens the screen
 * through open, which adds two Barolos of merchant 18554 and waits for the first results. Checks
 * read searchFragment.vintages, resultCount and the rows of the RecyclerView that is the content
 * view's first child. They often use await, because rows and searches settle after setup.
 */
package com.soltator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static shop.ShopBackend.await;
import static shop.ShopBackend.json;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltator.CoreApplication;
import com.soltator.databasemanager.models.Vintage;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import app.orders.ui.WineExplorerLauncher;
import locale.LocaleUtils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import shop.ShopBackend;
import soltator.web.app.R;

/**
 * The explore results screen: it loads the first page of matches, within the price bounds given or else the stored price
 * range; a merchant's storefront lists that merchant's wines with their prices, pages on and opens a wine's page.
 */
@RunWith(RobolectricTestRunner.class)
public class ExploreResultsTest {
    @Rule
    public final market.FreshDatabase database = new market.FreshDatabase();

    /** The storefront's many wines are taken back from the shared backend stand-in, so that other tests' wines stay in a first page. */
    @After
    public void takeBackTheStorefrontsWines() {
        // Covers 7499, the merchant-less vintage, and 7500 to 7559, the sixty storefront wines; it
        // runs after every test, even those that never put these ids.
        for (int id = 7499; id < 7560; id++) {
            ShopBackend.server.remove("vintages", id);
        }
    }

    private static ExploreResultsActivity open(Intent extras) throws Exception {
        // The current country's market is given EUR, so prices show in euros, as the €23.00, €9.00
        // and €18.00 checks expect.
        ShopBackend.server.put("markets", json("{id: '" + LocaleUtils.getCountryCode() + "', currency: 'EUR'}"));
        // Both Barolos belong to merchant 18554 and cost 1040 and 1045, the bounds that the
        // merchant-filter tests search between.
        ShopBackend.server.put("vintages", json("{id: 901, name: 'Barolo 2016', price: 1040, merchant_id: 18554}"));
        ShopBackend.server.put("vintages", json("{id: 902, name: 'Barolo 2017', price: 1045, merchant_id: 18554}"));
        Intent intent = extras.setClass(RuntimeEnvironment.getApplication(), ExploreResultsActivity.class);
        ExploreResultsActivity activity = Robolectric.buildActivity(ExploreResultsActivity.class, intent).setup().visible().get();
        // The first page arrives after setup, so the helper waits until the fragment holds
        // vintages; each caller therefore expects at least one match.
        await(() -> !activity.searchFragment.vintages.isEmpty());
        return activity;
    }

    /** The explorer reopened for a merchant's wines within a price range (the merchant filter's tap). */
    private static Intent merchantsWines(Float minimum, Float maximum) {
        // The launcher needs a running activity to start from; the intent it starts is read back
        // from that host's shadow rather than opened.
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
        // Names are sorted before joining, so the checks do not depend on the order in which
        // results arrive.
        return activity.searchFragment.vintages.stream().map(Vintage::getName).sorted().collect(Collectors.joining(", "));
    }

    @Test
    public void theMatchingWinesAreStoredAndShownWithTheirCount() throws Exception {
        ExploreResultsActivity activity = open(merchantsWines(1040f, 1045f));

        assertEquals("Barolo 2016, Barolo 2017", names(activity));
        // Both Barolos, at 1040 and 1045, are found with bounds 1040 to 1045, so each bound
        // includes its own end.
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
        // With null bounds on the launcher, the screen falls back to this JSON range stored under
        // PREF_KEY_USER_PRICE_RANGE.
        CoreApplication.instance.getPreferences().edit()
                .putString("PREF_KEY_USER_PRICE_RANGE", "{currency: 'EUR', price_range: {minimum: 1040, maximum: 1045}}").commit();

        ExploreResultsActivity activity = open(merchantsWines(null, null));

        assertEquals("Barolo 2016, Barolo 2017", names(activity));
        // The stored minimum ends up in the fragment's minPrice, and the maximum is written into
        // the activity's intent as price_max.
        assertEquals(1040f, activity.searchFragment.minPrice, 0);
        assertEquals(1045f, activity.getIntent().getFloatExtra("price_max", 0), 0);
    }

    /** The storefront as the home screen's menu opens it (OptionsHostActivity, action_storefront, merchant 18554). */
    @Test
    public void theStorefrontListsTheMerchantsWinesWithPricesPagesOnAndOpensAWinesPage() throws Exception {
        ShopBackend.server.put("merchants", json("{id: 18554, name: 'Enoteca Centrale'}"));
        // Sixty wines for the merchant, more than the 50 the first page is asserted to hold below,
        // so a further page has to be loaded.
        for (int k = 0; k < 60; k++) {
            ShopBackend.server.put("vintages", json("{id: " + (7500 + k) + ", name: 'Nebbiolo Sette " + k + "', merchant_id: 18554}"));
        }
        // 7499 has no merchant_id, so it must never appear among the storefront's wines.
        ShopBackend.server.put("vintages", json("{id: 7499, name: 'Nebbiolo Elsewhere'}"));
        ShopBackend.server.put("prices", json("{merchant_id: 18554, vintage_id: 7500, amount: 23, currency: 'EUR'}"));
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        shadowOf(home).clickMenuItem(R.id.action_storefront);
        ExploreResultsActivity storefront = open(shadowOf(home).getNextStartedActivity());
        RecyclerView list = (RecyclerView) ((ViewGroup) storefront.findViewById(android.R.id.content)).getChildAt(0);
        // The row may be bound only after the first page arrives, so the test waits for it instead
        // of reading the list at once.
        await(() -> row(list, "Nebbiolo Sette 0") != null);
        View first = row(list, "Nebbiolo Sette 0");
        assertEquals("€23.00", ((TextView) first.findViewById(R.id.explore_result_price)).getText().toString());

        first.performClick();
        Intent page = shadowOf(storefront).getNextStartedActivity();
        // Clicking a row starts WineDetailsActivity with that row's vintage id, 7500, under
        // VINTAGE_ID.
        assertEquals(WineDetailsActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(7500L, page.getLongExtra("VINTAGE_ID", 0));

        assertEquals(50, storefront.searchFragment.vintages.size());
        // Each retry scrolls 2000 pixels further toward the list's end. The wait ends once wine
        // 59, the last of the sixty, is held.
        await(() -> {
            list.scrollBy(0, 2000);
            return names(storefront).contains("Nebbiolo Sette 59");
        });
        assertFalse(names(storefront).contains("Nebbiolo Elsewhere"));
    }

    /**
     * Searches only the children currently attached to the list, so a row that is scrolled away or
     * not yet bound gives null. Children without a name view are skipped.
     */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.explore_result_name);
            if (text != null && name.contentEquals(text.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The results' sort button offers the explorer's orders; the one picked reorders the rows. */
    @Test
    public void theSortPickedReordersTheRows() throws Exception {
        ShopBackend.server.put("merchants", json("{id: 7890, name: 'Cantina Otto'}"));
        // The prices 30, 10 and 20 are in neither ascending nor descending order, so only a real
        // sort yields 10, 20, 30. Each name carries its price.
        int[] amounts = {30, 10, 20};
        for (int k = 0; k < 3; k++) {
            ShopBackend.server.put("vintages", json("{id: " + (7801 + k) + ", name: 'Otto " + amounts[k] + "', merchant_id: 7890}"));
            ShopBackend.server.put("prices", json("{merchant_id: 7890, vintage_id: " + (7801 + k) + ", amount: " + amounts[k] + ", currency: 'EUR'}"));
        }
        ExploreResultsActivity results = open(new Intent().putExtra("merchant_id", 7890L));
        RecyclerView list = (RecyclerView) ((ViewGroup) results.findViewById(android.R.id.content)).getChildAt(0);
        // The sort button sits in the list's first child, the header above the result rows.
        list.getChildAt(0).findViewById(R.id.sort_button).performClick();
        // The options open in a popup window, found as the application's latest one. Item 2 is the
        // low-to-high price order.
        ListView options = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("Price: low to high", options.getAdapter().getItem(2).toString());
        options.performItemClick(null, 2, 0);
        // Idling the main looper lets the reordered rows be bound before they are read.
        ShadowLooper.idleMainLooper();

        // Rows 1 to 3 are read because row 0 is the header.
        assertEquals("Otto 10, Otto 20, Otto 30", IntStream.range(1, 4).mapToObj(row ->
                ((TextView) list.getChildAt(row).findViewById(R.id.explore_result_name)).getText().toString()).collect(Collectors.joining(", ")));
    }

    /** Words typed into the storefront's search box narrow its wines to those so named. */
    @Test
    public void theWordsTypedNarrowTheWinesShown() throws Exception {
        ShopBackend.server.put("merchants", json("{id: 7590, name: 'Cantina Cinque'}"));
        ShopBackend.server.put("vintages", json("{id: 7591, name: 'Cinque Rosso', merchant_id: 7590}"));
        ShopBackend.server.put("vintages", json("{id: 7592, name: 'Cinque Bianco', merchant_id: 7590}"));
        ExploreResultsActivity storefront = open(new Intent().putExtra("merchant_id", 7590L));
        RecyclerView list = (RecyclerView) ((ViewGroup) storefront.findViewById(android.R.id.content)).getChildAt(0);
        await(() -> row(list, "Cinque Bianco") != null);

        ((TextView) list.getChildAt(0).findViewById(R.id.explore_query)).setText("rosso");

        // The wait covers the search started by the text change, which must leave only Cinque
        // Rosso.
        await(() -> row(list, "Cinque Bianco") == null && row(list, "Cinque Rosso") != null);
    }

    /** A word that matches nothing, typed and deleted at typing speed, ends on all the wines again, each of a few times. */
    @Test
    public void aWordTypedAndClearedAtOnceEndsOnAllTheWines() throws Exception {
        ShopBackend.server.put("merchants", json("{id: 7390, name: 'Cantina Sette'}"));
        ShopBackend.server.put("vintages", json("{id: 7391, name: 'Sette Rosso', merchant_id: 7390}"));
        ShopBackend.server.put("vintages", json("{id: 7392, name: 'Sette Bianco', merchant_id: 7390}"));
        ExploreResultsActivity storefront = open(new Intent().putExtra("merchant_id", 7390L));
        RecyclerView list = (RecyclerView) ((ViewGroup) storefront.findViewById(android.R.id.content)).getChildAt(0);
        TextView box = list.getChildAt(0).findViewById(R.id.explore_query);

        // Six rounds type zzqx one letter at a time with 10 ms pauses, then delete it back to
        // empty with no pauses. Searches for the partial words are therefore still pending when
        // the box empties.
        for (int k = 0; k < 6; k++) {
            for (int n = 1; n <= 4; n++) {
                box.setText("zzqx".substring(0, n));
                Thread.sleep(10);
            }
            for (int n = 3; n >= 0; n--) {
                box.setText("zzqx".substring(0, n));
            }
            // Each round waits at least a second after emptying the box before taking the list as
            // settled, giving any late reply for a partial word time to replace it.
            long settled = System.currentTimeMillis() + 1000;
            await(() -> System.currentTimeMillis() > settled && row(list, "Sette Rosso") != null);
        }
        // After the last round the fragment must hold both wines, not the empty result of zzqx or
        // of any of its prefixes.
        assertEquals("Sette Bianco, Sette Rosso", names(storefront));
    }

    /** A price tapped in filtered results is picked on the quantity sheet and goes into the cart, whose screen shows the wine. */
    @Test
    public void aTappedPriceIsPickedOnTheQuantitySheetAndGoesIntoTheCart() throws Exception {
        ShopBackend.signIn();
        ShopBackend.server.put("merchants", json("{id: 7690, name: 'Bodega Seis'}"));
        ShopBackend.server.put("vintages", json("{id: 7601, name: 'Tannat Seis 2019', wine: {id: 7611, name: 'Tannat Seis', country_code: 'uy'}}"));
        ShopBackend.server.put("prices", json("{id: 7602, merchant_id: 7690, vintage_id: 7601, amount: 9, currency: 'EUR'}"));
        // This search filters by country only; the vintage has no merchant_id and matches through
        // its wine's country code, uy.
        ExploreResultsActivity results = open(new Intent().putExtra("countries", new ArrayList<>(List.of("uy"))));
        RecyclerView list = (RecyclerView) ((ViewGroup) results.findViewById(android.R.id.content)).getChildAt(0);
        // The row can appear before its price text, so the wait also requires €9.00.
        await(() -> row(list, "Tannat Seis 2019") != null
                && "€9.00".contentEquals(((TextView) row(list, "Tannat Seis 2019").findViewById(R.id.explore_result_price)).getText()));

        row(list, "Tannat Seis 2019").findViewById(R.id.explore_result_price).performClick();
        com.soltator.fragments.QuantityPickerBottomSheetDialogFragment sheet = app.ui.CartScreensTest.picker(results);
        sheet.binding.plus.performClick();
        // One tap on plus raises the quantity from 1 to 2, so the subtotal becomes 2 × €9.00 =
        // €18.00.
        await(() -> "€18.00".equals(sheet.binding.subtotal.getText().toString()));
        sheet.binding.addToCart.performClick();

        app.ui.CartActivity cart = app.ui.CartScreensTest.openedCart(results);
        RecyclerView items = cart.findViewById(R.id.cart_items);
        // The cart list is measured and laid out by hand so that its rows exist; the bottles text
        // 2 is the quantity picked on the sheet.
        items.measure(0, 0);
        items.layout(0, 0, 1000, 2000);
        assertEquals("Tannat Seis 2019", ((TextView) items.getChildAt(0).findViewById(R.id.cart_item_title)).getText().toString());
        assertEquals("2", ((TextView) items.getChildAt(0).findViewById(R.id.cart_item_bottles)).getText().toString());
    }

    /** The filters given show as chips above the results; clearing them searches again without them. */
    @Test
    public void clearingTheFiltersWidensTheResults() throws Exception {
        ShopBackend.server.put("merchants", json("{id: 7990, name: 'Cantina Nove'}"));
        ShopBackend.server.put("vintages", json("{id: 7901, name: 'Nove Chile', merchant_id: 7990, wine: {id: 7911, country_code: 'cl'}}"));
        ShopBackend.server.put("vintages", json("{id: 7902, name: 'Nove Peru', merchant_id: 7990, wine: {id: 7912, country_code: 'pe'}}"));
        // Merchant and country filters together: Nove Peru belongs to the merchant but is not from
        // cl, so only Nove Chile is found.
        ExploreResultsActivity results = open(new Intent().putExtra("merchant_id", 7990L).putExtra("countries", new ArrayList<>(List.of("cl"))));
        assertEquals("Nove Chile", names(results));
        RecyclerView list = (RecyclerView) ((ViewGroup) results.findViewById(android.R.id.content)).getChildAt(0);
        RecyclerView chips = list.getChildAt(0).findViewById(R.id.filter_chips);
        assertEquals("Chile", ((TextView) chips.getChildAt(0)).getText().toString());

        list.getChildAt(0).findViewById(R.id.clear_filters).performClick();
        // Both wines come back once the country filter goes; the merchant filter stays, and both
        // belong to merchant 7990.
        await(() -> names(results).equals("Nove Chile, Nove Peru"));
        assertEquals(0, chips.getAdapter().getItemCount());
    }

    /** A chip unchecked gives up its filter: the results are searched again without it, and the chip goes. */
    @Test
    public void aChipUncheckedWidensTheResults() throws Exception {
        ShopBackend.server.put("merchants", json("{id: 7991, name: 'Cantina Otto'}"));
        ShopBackend.server.put("vintages", json("{id: 7903, name: 'Otto Chile', merchant_id: 7991, wine: {id: 7913, country_code: 'cl'}}"));
        ShopBackend.server.put("vintages", json("{id: 7904, name: 'Otto Peru', merchant_id: 7991, wine: {id: 7914, country_code: 'pe'}}"));
        ExploreResultsActivity results = open(new Intent().putExtra("merchant_id", 7991L).putExtra("countries", new ArrayList<>(List.of("cl"))));
        RecyclerView list = (RecyclerView) ((ViewGroup) results.findViewById(android.R.id.content)).getChildAt(0);
        RecyclerView chips = list.getChildAt(0).findViewById(R.id.filter_chips);

        chips.getChildAt(0).performClick();
        await(() -> names(results).equals("Otto Chile, Otto Peru"));
        // The removed chip's view is detached only after the main looper runs, so the child count
        // is read after idling.
        ShadowLooper.idleMainLooper();
        assertEquals(0, chips.getChildCount());
    }
}
