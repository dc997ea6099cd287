/*
 * Robolectric tests of MerchandizingFragment, the shop tab. Each test puts JSON records on
 * ShopBackend.server and signs in. It then opens the fragment either on its own in a BaseActivity
 * (openShopTab) or as the first tab of MainActivity (shopTabOfHome, which first marks the market
 * as having a shop), and waits in loaded until every section has arrived and every row is laid out
 * as a child view. The tests check the adapter's row types and items, the texts of the laid-out
 * rows, and the Intents that Robolectric records when a row is clicked. Config overrides are
 * cleared at the end of the tests that set them, some records are re-put in finally blocks with
 * countries ['zz'] so later tests don't see them, and the After hook turns the market's has_vc
 * flag back off.
 */
package com.soltator.marketsection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static shop.ShopBackend.await;
import static shop.ShopBackend.json;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltator.CoreApplication;
import com.soltator.activities.BaseActivity;
import com.soltator.activities.MainActivity;
import com.soltator.marketsection.activities.IxdaTixMainActivity;
import com.soltator.marketsection.activities.IxdaTixPreviewActivity;
import com.soltator.marketsection.activities.StylePageDetailActivity;
import com.soltator.restmanager.jsonModels.MerchandizingCampaign;
import com.soltator.restmanager.models.UserBackend;

import market.MarketSettingsProvider;
import search.SearchResultsAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import shop.ShopBackend;
import viewtypes.ItemViewType;

@RunWith(RobolectricTestRunner.class)
public class MerchandizingFragmentTest {
    @Rule
    public final market.FreshDatabase database = new market.FreshDatabase();
    /**
     * Seeds one record for each kind of band and checks both the order of the rows and the content
     * of each row.
     */
    @Test
    public void theShopTabShowsTheSectionsAndCampaignsTheBackendServes() throws Exception {
        UserBackend user = ShopBackend.signIn();
        String country = CoreApplication.getCountryCode();
        // With referral_program off, no REFERRAL_BANNER row joins the expected list; the
        // smart-ordering test turns it on and does get one.
        app.orders.ui.AppConfig.getInstance().localCache.setOverrides(java.util.Map.of("referral_program", "0"));
        // The STYLE interest yields the EXPLORE_SOMETHING_NEW row, whose first style is later read
        // as "Tuscan Red". The GRAPE interest in grape 7 yields the GRAPE_TASTE_PREFERENCE row.
        ShopBackend.server.put("profiles", json("{id: " + user.getId() + ", interested: [{objectTypeId: 'STYLE', objectId: 31}, {objectTypeId: 'GRAPE', objectId: 7}]}"));
        // Two vintages of grape 7, so the grape band's inner list is expected to hold 2 items.
        ShopBackend.server.put("vintages", json("{id: 501, name: 'Grenache 2019', wine: {grape_ids: [7]}}"));
        ShopBackend.server.put("vintages", json("{id: 502, name: 'Grenache 2020', wine: {grape_ids: [7]}}"));
        ShopBackend.server.put("merchants", json("{id: 7, name: 'Cave'}"));
        // Only vintage 501 gets a price, 12.5 EUR from merchant 7, and that is the availability
        // awaited after the wine is tapped.
        ShopBackend.server.put("prices", json("{id: 70, merchant_id: 7, vintage_id: 501, amount: 12.5, currency: 'EUR'}"));
        // Yields the SUPER_CARD_ML_RECOMMENDATION row, expected to read "Picked for you" over
        // "Barolo 2016".
        ShopBackend.server.put("super_cards", json("{id: 1, cardType: 'SUPER_CARD_ML_RECOMMENDATION', vintage: {id: 600, name: 'Barolo 2016'}}"));
        // Campaign 9 is limited to the device's own country and placed in section TOP, so it
        // becomes the first EXPLORE row at index top.
        ShopBackend.server.put("merchandizing_campaigns", json("{id: 1, countries: ['" + country + "'], config: {campaignId: 9, location: {section: 'TOP'}}}"));
        // Campaign 11 has no countries and is placed IN_SUPERCARDS, so it is expected as the
        // EXPLORE row right after the super card, at index top + 2.
        ShopBackend.server.put("merchandizing_campaigns", json("{id: 2, config: {campaignId: 11, location: {section: 'IN_SUPERCARDS'}}}"));
        // Its only country is 'zz', and no third EXPLORE row is expected, so this campaign must be
        // filtered out of the list.
        ShopBackend.server.put("merchandizing_campaigns", json("{id: 3, countries: ['zz'], config: {campaignId: 10}}"));

        MerchandizingFragment fragment = openShopTab();
        SearchResultsAdapter adapter = fragment.adapter;
        RecyclerView list = fragment.recyclerView;
        List<ItemViewType> types = new ArrayList<>();
        // Collects the type of each adapter row in order, so the whole layout can be compared in
        // one assertion.
        for (SearchResultsAdapter.Row row : adapter.items) {
            types.add(row.type);
        }
        // A club that other tests left in the backend stand-in shows its banner on top.
        int top = types.remove(ItemViewType.WINE_CLUB_BANNER) ? 1 : 0;
        // Expected order with top = 0: campaign 9, super card, campaign 11, styles, grape band,
        // recommendations, and the last card.
        assertEquals(List.of(ItemViewType.EXPLORE, ItemViewType.SUPER_CARD_ML_RECOMMENDATION, ItemViewType.EXPLORE,
                ItemViewType.EXPLORE_SOMETHING_NEW, ItemViewType.GRAPE_TASTE_PREFERENCE, ItemViewType.RECOMMENDED_FOR_YOU, ItemViewType.LAST_CARD), types);
        // Campaign rows hold the MerchandizingCampaign itself as their adapter item, which is why
        // the cast works.
        assertEquals(9, ((MerchandizingCampaign) adapter.getItem(top)).config.campaignId);
        assertEquals(11, ((MerchandizingCampaign) adapter.getItem(top + 2)).config.campaignId);
        // Child indexes of the list equal adapter positions only because loaded laid out every row
        // in a 20000-pixel-tall list.
        assertEquals("Picked for you", text(list.getChildAt(top + 1), R.id.title));
        assertEquals("Barolo 2016", text(list.getChildAt(top + 1), R.id.name));
        LinearLayout styles = list.getChildAt(top + 3).findViewById(R.id.container);
        assertEquals("Tuscan Red", ((TextView) styles.getChildAt(0)).getText().toString());
        assertEquals("Interested in Grenache?", text(list.getChildAt(top + 4), R.id.title));
        RecyclerView grapeWines = list.getChildAt(top + 4).findViewById(R.id.recycler_view);
        assertEquals(2, grapeWines.getAdapter().getItemCount());
        // Tapping a wine in the grape band should open the wine's details, tagged with the band as
        // its source.
        grapeWines.getChildAt(0).performClick();
        Intent wine = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals("com.soltator.activities.WineDetailsActivity", wine.getComponent().getClassName());
        assertEquals("Market-Taste-Preference", wine.getStringExtra("source"));
        // The availability is filled in asynchronously after the tap, so the test polls until
        // vintage 501 appears.
        await(() -> app.orders.ui.WineResultsUtil.availabilities.containsKey(501L));
        assertEquals(12.5f, app.orders.ui.WineResultsUtil.availabilities.get(501L).price.amount, 0);
        // Opening the shop must have logged an analytics event whose "Band type" property names
        // the style band.
        assertTrue(analytics.Analytics.getInstance().events.stream().anyMatch(e -> "Explore something new".equals(e.properties.get("Band type"))));
        // Clears the overrides so that later tests see the shop without the referral setting.
        app.orders.ui.AppConfig.getInstance().localCache.setOverrides(java.util.Map.of());
    }

    @Test
    public void withSmartOrderingTheBatchStepMovesTheReferralBandToItsConfiguredPosition() throws Exception {
        UserBackend user = ShopBackend.signIn();
        ShopBackend.server.put("profiles", json("{id: " + user.getId() + ", interested: [{objectTypeId: 'GRAPE', objectId: 7}]}"));
        ShopBackend.server.put("vintages", json("{id: 501, name: 'Grenache 2019', wine: {grape_ids: [7]}}"));
        // Smart ordering and the referral program are both switched on, in the tweak preferences
        // and in the app config's local cache.
        java.util.Map<String, String> overrides = java.util.Map.of("smart_order_on_shop", "1", "referral_program", "1");
        new app.orders.ui.TweakStore(CoreApplication.instance.getPreferences()).setOverrides(overrides);
        app.orders.ui.AppConfig.getInstance().localCache.setOverrides(overrides);

        MerchandizingFragment fragment = openShopTab();
        SearchResultsAdapter adapter = fragment.adapter;
        RecyclerView list = fragment.recyclerView;
        List<ItemViewType> types = new ArrayList<>();
        for (SearchResultsAdapter.Row row : adapter.items) {
            types.add(row.type);
        }
        // Under smart ordering, the referral band must sit at index 1 rather than wherever it
        // would otherwise fall.
        assertEquals(ItemViewType.REFERRAL_BANNER, types.get(1));
        assertEquals(adapter.referralBand, adapter.getItem(1));
        // The band is moved, not copied: REFERRAL_BANNER must appear exactly once.
        assertEquals(1, types.stream().filter(ItemViewType.REFERRAL_BANNER::equals).count());
        assertTrue(types.contains(ItemViewType.RECOMMENDED_FOR_YOU));
        // Reordering must leave LAST_CARD at the end.
        assertEquals(ItemViewType.LAST_CARD, types.get(types.size() - 1));
        // Resets both override stores so that later tests run with the default ordering.
        new app.orders.ui.TweakStore(CoreApplication.instance.getPreferences()).setOverrides(java.util.Map.of());
        app.orders.ui.AppConfig.getInstance().localCache.setOverrides(java.util.Map.of());
    }

    /** A price tapped in a band of the home screen's shop tab is picked on the quantity sheet and goes into the cart, whose screen shows the wine. */
    @Test
    public void aPriceTappedInABandIsPickedOnTheQuantitySheetAndGoesIntoTheCart() throws Exception {
        UserBackend user = ShopBackend.signIn();
        // An interest in grape 57 plus a priced vintage of that grape puts the wine into the
        // RECOMMENDED_FOR_YOU band.
        ShopBackend.server.put("profiles", json("{id: " + user.getId() + ", interested: [{objectTypeId: 'GRAPE', objectId: 57}]}"));
        ShopBackend.server.put("vintages", json("{id: 571, name: 'Garnacha 2018', wine: {id: 57, name: 'Garnacha', grape_ids: [57]}}"));
        ShopBackend.server.put("merchants", json("{id: 7, name: 'Cave'}"));
        // A price of 10 EUR, so the band shows "€10.00" and two bottles total "€20.00".
        ShopBackend.server.put("prices", json("{id: 571, merchant_id: 7, vintage_id: 571, amount: 10, currency: 'EUR'}"));
        MerchandizingFragment fragment = shopTabOfHome();
        MainActivity home = (MainActivity) fragment.requireActivity();
        try {
            RecyclerView wines = row(fragment, ItemViewType.RECOMMENDED_FOR_YOU).findViewById(R.id.recycler_view);
            await(() -> {
                // The inner list fills after the outer one, so it is re-measured and laid out on
                // every poll until its first item shows the price.
                wines.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
                wines.layout(0, 0, 1080, 400);
                return wines.getChildCount() > 0 && "€10.00".equals(text(wines.getChildAt(0), R.id.price));
            });
            // Tapping the price, not the row, should open the quantity picker sheet.
            wines.getChildAt(0).findViewById(R.id.price).performClick();
            com.soltator.fragments.QuantityPickerBottomSheetDialogFragment sheet = app.ui.CartScreensTest.picker(home);
            // One tap on plus raises the count to 2, so the subtotal becomes 2 × €10.00 = €20.00.
            sheet.binding.plus.performClick();
            await(() -> "€20.00".equals(sheet.binding.subtotal.getText().toString()));
            sheet.binding.addToCart.performClick();

            app.ui.CartActivity cart = app.ui.CartScreensTest.openedCart(home);
            RecyclerView items = cart.findViewById(R.id.cart_items);
            // measure(0, 0) passes UNSPECIFIED specs, letting the cart list take whatever size its
            // rows need before the fixed layout.
            items.measure(0, 0);
            items.layout(0, 0, 1000, 2000);
            assertEquals("Garnacha 2018", text(items.getChildAt(0), R.id.cart_item_title));
            assertEquals("2", text(items.getChildAt(0), R.id.cart_item_bottles));
            assertEquals("€20.00", text(cart.findViewById(R.id.fragment_container), R.id.cart_total));
        } finally {
            // Unregisters the home screen from the default EventBus, so that events posted in
            // later tests don't reach this activity.
            org.greenrobot.eventbus.EventBus.getDefault().unregister(home);
        }
    }

    /**
     * Turns has_vc back off after each test, so that a test which needs a shop has to call
     * market(true) itself.
     */
    @After
    public void leaveTheMarket() throws Exception {
        market(false);
    }

    @Test
    public void aStyleOfExploreSomethingNewOpensItsPageToldTheBand() throws Exception {
        UserBackend user = ShopBackend.signIn();
        ShopBackend.server.put("profiles", json("{id: " + user.getId() + ", interested: [{objectTypeId: 'STYLE', objectId: 31}]}"));
        // Puts three vintages of style 31: ids 731 to 733, names "Chianti 2011" to "Chianti 2013",
        // wine ids 931 to 933. For i = 2 this gives "732" and "Chianti 2012".
        for (int i = 1; i <= 3; i++) {
            ShopBackend.server.put("vintages", json("{id: 73" + i + ", name: 'Chianti 201" + i + "', wine: {id: 93" + i + ", style_id: 31}}"));
        }
        try {
            MerchandizingFragment fragment = shopTabOfHome();

            LinearLayout styles = row(fragment, ItemViewType.EXPLORE_SOMETHING_NEW).findViewById(R.id.container);
            styles.getChildAt(0).performClick();
            Intent started = shadowOf(fragment.requireActivity()).getNextStartedActivity();
            assertEquals(StylePageDetailActivity.class.getName(), started.getComponent().getClassName());
            assertEquals("Market-Explore-Something-New", started.getStringExtra("source"));
            // Builds the started page from the recorded Intent to check what the style page itself
            // shows.
            StylePageDetailActivity page = Robolectric.buildActivity(StylePageDetailActivity.class, started).setup().get();
            assertEquals("Tuscan Red", page.titleView.getText().toString());
            // the page's band of the style's wines, as explore gives them
            await(() -> laidOut(page.recyclerView).getChildCount() > 0 && page.recyclerView.getChildAt(0).findViewById(R.id.recycler_view) != null);
            RecyclerView wines = laidOut(page.recyclerView.getChildAt(0).findViewById(R.id.recycler_view));
            assertEquals("Tuscan Red", text(page.recyclerView.getChildAt(0), R.id.title));
            assertEquals(3, wines.getChildCount());
            // Child 1 is the vintage from i = 2, "Chianti 2012", so the band keeps the order in
            // which the wines were served.
            assertEquals("Chianti 2012", text(wines.getChildAt(1), R.id.name));
        } finally {
            for (int i = 1; i <= 3; i++) {
                // 730 + i rebuilds the same ids 731 to 733 that the string concatenation above
                // produced.
                ShopBackend.server.remove("vintages", 730 + i);
            }
        }
    }

    /**
     * Measures and lays out the list at a fixed 1080 × 1920 so that RecyclerView creates child
     * views for its visible items.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void theCampaignBandListsTheCampaignsWines() throws Exception {
        ShopBackend.signIn();
        // Campaign 99 in section TOP, together with a vintage tagged campaign_ids [99], should
        // give a campaign band holding exactly that wine.
        ShopBackend.server.put("merchandizing_campaigns", json("{id: 91, config: {campaignId: 99, location: {section: 'TOP'}}}"));
        ShopBackend.server.put("vintages", json("{id: 691, name: 'Campaign Red', campaign_ids: [99]}"));
        try {
            MerchandizingFragment fragment = shopTabOfHome();

            int position = 0;
            // Scans the adapter positions until it reaches the MerchandizingCampaign whose config
            // carries campaignId 99, because other rows may come before it.
            while (!(fragment.adapter.getItem(position) instanceof MerchandizingCampaign && ((MerchandizingCampaign) fragment.adapter.getItem(position)).config.campaignId == 99)) {
                position++;
            }
            // The position doubles as the child index, since loaded laid out every row.
            View band = fragment.recyclerView.getChildAt(position);
            RecyclerView wines = band.findViewById(R.id.wines);
            wines.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
            wines.layout(0, 0, 1080, 400);
            assertEquals(1, wines.getChildCount());
            assertEquals("Campaign Red", text(wines.getChildAt(0), R.id.name));
        } finally {
            // Re-puts campaign 91 with only the country 'zz', so it no longer shows in later
            // tests' shop tabs.
            ShopBackend.server.put("merchandizing_campaigns", json("{id: 91, countries: ['zz'], config: {campaignId: 99}}"));
        }
    }

    @Test
    public void theHomeScreensClubFillsTheClubBannerWhoseButtonsOpenTheClubAndItsPreview() throws Exception {
        ShopBackend.signIn();
        ShopBackend.server.put("wine_clubs", json("{id: 5201}"));
        try {
            MerchandizingFragment fragment = shopTabOfHome();

            View banner = row(fragment, ItemViewType.WINE_CLUB_BANNER);
            // The first club served (other tests leave clubs in the backend stand-in too).
            long first = ((com.soltator.jsonModels.IxdaTix) fragment.adapter.ixdaTixBanner.getItem(0)).id;
            // Learn more must start the club screen for a result with request code 7653, passing
            // the club's id as wine_club_id.
            banner.findViewById(R.id.learn_more).performClick();
            ShadowActivity.IntentForResult club = shadowOf(fragment.requireActivity()).getNextStartedActivityForResult();
            assertEquals(7653, club.requestCode);
            assertEquals(IxdaTixMainActivity.class.getName(), club.intent.getComponent().getClassName());
            assertEquals(first, club.intent.getLongExtra("wine_club_id", 0));
            banner.findViewById(R.id.see_preview).performClick();
            Intent preview = shadowOf(fragment.requireActivity()).getNextStartedActivity();
            assertEquals(IxdaTixPreviewActivity.class.getName(), preview.getComponent().getClassName());
            assertEquals(first, preview.getLongExtra("wine_club_id", 0));
        } finally {
            // Re-puts club 5201 with only the country 'zz', so later tests' banners don't include
            // it.
            ShopBackend.server.put("wine_clubs", json("{id: 5201, countries: ['zz']}"));
        }
    }

    @Test
    public void showMeOnTheLastCardOpensTheExplorerTab() throws Exception {
        ShopBackend.signIn();
        MerchandizingFragment fragment = shopTabOfHome();
        // The last card's Show me button should switch the home pager to page 1 and select the
        // explore tab in the bottom navigation.
        row(fragment, ItemViewType.LAST_CARD).findViewById(R.id.show_me).performClick();
        MainActivity home = (MainActivity) fragment.requireActivity();
        assertEquals(1, home.pager.getCurrentItem());
        assertEquals(R.id.tab_explore, ((com.google.android.material.bottomnavigation.BottomNavigationView) home.findViewById(R.id.bottom_navigation)).getSelectedItemId());
    }

    /**
     * Puts a market record for the device's country with the given has_vc flag and reloads the
     * settings. It then waits, because the load finishes asynchronously and callers depend on the
     * new flag.
     */
    private static void market(boolean hasShop) throws Exception {
        ShopBackend.server.put("markets", json("{id: '" + CoreApplication.getCountryCode() + "', has_vc: " + hasShop + "}"));
        MarketSettingsProvider.load();
        await(() -> MarketSettingsProvider.currentSettings().has_vc == hasShop);
    }

    /** The home screen in a market with a shop: its first tab is the shop, shown once every section has loaded. */
    private static MerchandizingFragment shopTabOfHome() throws Exception {
        // The shop tab is only present on the home screen when the market has a shop, so has_vc is
        // set to true first.
        market(true);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The pager adds its fragments after setup, so the test waits until the fragment tagged
        // "f0" exists.
        await(() -> home.getSupportFragmentManager().findFragmentByTag("f0") != null);
        return loaded((MerchandizingFragment) home.getSupportFragmentManager().findFragmentByTag("f0"));
    }

    /** The laid-out row of the type. */
    private static View row(MerchandizingFragment fragment, ItemViewType type) throws Exception {
        // Waits until the adapter has a section for the type and that section has a valid
        // position, then lays out all rows so that the position can be used as a child index.
        await(() -> fragment.adapter.sections.get(type) != null && fragment.adapter.getSectionPosition(fragment.adapter.sections.get(type)) >= 0);
        loaded(fragment);
        return fragment.recyclerView.getChildAt(fragment.adapter.getSectionPosition(fragment.adapter.sections.get(type)));
    }

    /** Opens the shop tab and waits until every section has loaded and its rows are laid out. */
    private static MerchandizingFragment openShopTab() throws Exception {
        // Clears the pending carts so that carts built in earlier tests don't leak into this one.
        app.orders.ui.PendingCartItems.carts.clear();
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        MerchandizingFragment fragment = new MerchandizingFragment();
        // commitNow attaches the fragment synchronously, so its adapter and list exist by the time
        // loaded reads them.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return loaded(fragment);
    }

    /**
     * Polls until loading is complete: no pending items, at least one row, a last row that is not
     * LOADING, and a child view for every adapter item. Measuring 20000 pixels tall on each poll
     * makes RecyclerView lay out all the rows at once.
     */
    private static MerchandizingFragment loaded(MerchandizingFragment fragment) throws Exception {
        SearchResultsAdapter adapter = fragment.adapter;
        RecyclerView list = fragment.recyclerView;
        await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 20000);
            return adapter.pendingItems.isEmpty() && !adapter.items.isEmpty() && adapter.items.get(adapter.items.size() - 1).type != ItemViewType.LOADING
                    && list.getChildCount() == adapter.getItemCount();
        });
        return fragment;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
