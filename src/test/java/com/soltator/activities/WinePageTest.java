/*
 * Seeds the shop server with a wine, two of its vintages, a merchant's price for one vintage and
 * the country's curator. It then opens WineDetailsActivity from the intent ActivityLauncher
 * builds. The tests check what the page shows and what its controls start: the review screen, the
 * wishlist, the cart, another vintage year and the curator's note. Further tests reach the page
 * from the shop's super card and from an explorer row, and cover a wine without a year, a vintage
 * the server does not know, and a year result that arrives before the vintage has loaded. Most
 * data loads asynchronously, so await polls until the expected state shows.
 */
package com.soltator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static shop.ShopBackend.await;
import static shop.ShopBackend.json;
import static shop.ShopBackend.server;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.soltator.CoreApplication;
import com.soltator.databasemanager.models.Review;
import com.soltator.usercorrections.activities.ChangeWineActivity;

import java.util.Date;

import app.orders.ui.ActivityLauncher;
import app.orders.ui.PageSource;
import database.AppHolder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import shop.ShopBackend;

/** The wine page as the app opens it (ActivityLauncher's intent), on records of the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WinePageTest {
    @Rule
    public final market.FreshDatabase database = new market.FreshDatabase();

    /** A wine with its winery and ratings, a merchant's price, another vintage of its style; the country's curator. */
    static void seed() throws Exception {
        // Signing in first gives a current user id, which the super card row and the cart checks
        // compare against.
        ShopBackend.signIn();
        server.put("wines", json("{id: 7400, name: 'Rosso Sette', style_id: 7031}"));
        // Only this vintage carries the winery, the rating statistics and, below, a price row;
        // 7102 shares its wine and style.
        server.put("vintages", json("{id: 7101, name: 'Rosso Sette 2016', year: 2016, price: 20, statistics: {ratings_average: 4.1, ratings_count: 120},"
                + " wine: {id: 7400, name: 'Rosso Sette', style_id: 7031, winery: {id: 7300, name: 'Castello Sette'}}}"));
        server.put("vintages", json("{id: 7102, name: 'Rosso Sette 2018', year: 2018, price: 30, wine: {id: 7400, style_id: 7031}}"));
        server.put("merchants", json("{id: 7554, name: 'Enoteca Sette'}"));
        // Merchant 7554 sells vintage 7101 for 20 EUR; the page shows this as €20.00 and shows the
        // buy button.
        server.put("prices", json("{id: 7070, merchant_id: 7554, vintage_id: 7101, amount: 20, currency: 'EUR'}"));
        // The curator is keyed by the app's current country code, so the page finds it for this
        // country.
        server.put("country_managers", json("{id: '" + CoreApplication.getCountryCode() + "', user: {id: 5, alias: 'Ana Curator'}}"));
    }

    /** The page of the vintage, opened with the intent ActivityLauncher sends, once its details (price among them) are in. */
    static WineDetailsActivity open(long vintageId) throws Exception {
        // A plain BaseActivity is the launching context; the next intent it started is the one
        // ActivityLauncher built.
        BaseActivity from = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ActivityLauncher launcher = new ActivityLauncher(from);
        launcher.setVintageId(vintageId);
        launcher.pageSource = PageSource.WINE_EXPLORER;
        launcher.launch();
        WineDetailsActivity page = Robolectric.buildActivity(WineDetailsActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // Waits for both the buy button and the value-for-money text, so the price and the details
        // have both loaded.
        await(() -> page.offer.buyButton.getVisibility() == View.VISIBLE && page.binding.valueForMoney.length() > 0);
        return page;
    }

    /**
     * The view must be a TextView, or the cast throws.
     */
    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void thePageShowsTheVintageItsPriceAndItsValueForMoney() throws Exception {
        seed();
        WineDetailsActivity page = open(7101L);

        assertEquals("Castello Sette", text(page.binding.winery));
        assertEquals("Rosso Sette 2016", text(page.binding.name));
        assertEquals("2016", text(page.binding.year));
        // The average 4.1 and count 120 come from vintage 7101's statistics.
        assertEquals("4.1 · 120 ratings", text(page.binding.ratings));
        assertEquals("€20.00", text(page.offer.priceText));
        assertEquals("Similar wines cost €25.00", text(page.binding.valueForMoney));
        assertEquals("Add your rating", text(page.binding.rateButton));
        assertEquals(View.VISIBLE, page.binding.rateHint.getVisibility());
        // The curator line loads separately, so it is awaited even after the other fields are in.
        await(() -> page.binding.curator.getVisibility() == View.VISIBLE);
        assertEquals("By Ana Curator, wine curator at Soltator", text(page.binding.curator));
    }

    @Test
    public void rateWishListAndBuyActOnTheVintage() throws Exception {
        seed();
        WineDetailsActivity page = open(7101L);

        page.binding.rateButton.performClick();
        ShadowActivity.IntentForResult review = shadowOf(page).getNextStartedActivityForResult();
        assertEquals("activities.ReviewActivity", review.intent.getComponent().getClassName());
        assertEquals(7101L, review.intent.getLongExtra("VINTAGE_ID", 0));
        // The page starts the review screen with request code 20011; the result is later fed back
        // for the same intent.
        assertEquals(20011, review.requestCode);
        // Clearing the recorded intents keeps the later peek and getNext calls from seeing the
        // review intent.
        shadowOf(page).clearNextStartedActivities();
        // Back from the review screen, which stored the user's rating: the rate section shows it.
        AppHolder.getReviewDao().insert(new Review(null, null, CoreApplication.getCurrentUserId(), 7101L, 4.5f, null, new Date()));
        // On the result, the page is expected to read the rating stored above and show it in place
        // of the rate button.
        shadowOf(page).receiveResult(review.intent, WineDetailsActivity.RESULT_OK, null);
        assertEquals(View.VISIBLE, page.binding.userRatingContainer.getVisibility());
        assertEquals("You rated it", text(page.binding.userRatingLabel));
        assertEquals("4.5", text(page.binding.userRatingText));
        assertEquals(View.GONE, page.binding.rateButton.getVisibility());

        // The button text changes at once, but the wishlist flag is stored asynchronously, hence
        // the await on the DAO.
        page.binding.ratingButtons.wishlistButton.performClick();
        assertEquals("On your wishlist", text(page.binding.ratingButtons.wishlistButton));
        await(() -> AppHolder.getUserVintageDao().loadAll().stream().anyMatch(v -> v.getVintage_id() == 7101L && v.getWishlisted_at() != null));

        page.offer.buyButton.performClick();
        // Buying opens a picker; adding to the cart is expected to start CartActivity and store a
        // cart on the server for the current user holding vintage 7101.
        app.ui.CartScreensTest.picker(page).binding.addToCart.performClick();
        await(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals("app.ui.CartActivity", shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(server.all("carts").stream().anyMatch(c -> c.get("user_id").getAsLong() == CoreApplication.getCurrentUserId()
                && c.toString().contains("\"vintage_id\":7101")));
    }

    @Test
    public void anotherYearOfTheWineIsCreatedAndOpened() throws Exception {
        seed();
        WineDetailsActivity page = open(7101L);
        page.binding.changeVintage.performClick();
        assertEquals(SelectVintageActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        page.binding.changeWine.performClick();
        Intent picker = shadowOf(page).getNextStartedActivity();
        // visible() attaches the views so the year row gets a size, which findChildViewUnder
        // needs.
        ChangeWineActivity change = Robolectric.buildActivity(ChangeWineActivity.class, picker).setup().visible().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The row is centred on the vintage's own year.
        TextView middle = (TextView) change.yearRow.findChildViewUnder(change.yearRow.getWidth() / 2f, change.yearRow.getHeight() / 2f);
        assertEquals("2016", middle.getText().toString());
        // The child after the centred 2016 is the earlier year; the server check below expects
        // 2015.
        TextView earlier = (TextView) change.yearRow.getChildAt(change.yearRow.indexOfChild(middle) + 1);
        earlier.performClick();

        // The change screen's result intent is handed back to the page as the result for the
        // picker's intent.
        shadowOf(page).receiveResult(picker, ChangeWineActivity.RESULT_OK, shadowOf(change).getResultIntent());
        await(() -> shadowOf(page).peekNextStartedActivity() != null);
        // The page then opens the newly created vintage; its id is checked against the server's
        // vintages.
        long created = shadowOf(page).getNextStartedActivity().getLongExtra("VINTAGE_ID", 0);
        assertTrue(server.all("vintages").stream().anyMatch(v -> v.get("id").getAsLong() == created && v.get("year").getAsInt() == 2015
                && v.getAsJsonObject("wine").get("id").getAsLong() == 7400L));
    }

    /** The page recreated with its saved state gets the picked year before its vintage is shown (as Android hands it over), without crashing. */
    @Test
    public void aYearPickedBeforeTheVintageIsShownIsIgnored() throws Exception {
        seed();
        BaseActivity from = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ActivityLauncher launcher = new ActivityLauncher(from);
        launcher.setVintageId(7101L);
        launcher.launch();
        // create() with a non-null Bundle mimics a restore from saved state, and the page is only
        // started, not resumed, so its vintage has not loaded yet.
        WineDetailsActivity page = Robolectric.buildActivity(WineDetailsActivity.class, shadowOf(from).getNextStartedActivity()).create(new android.os.Bundle()).start().get();
        // Delivers a picked year directly while the vintage is still unset.
        page.onActivityResult(WineDetailsActivity.REQUEST_VINTAGE_YEAR, WineDetailsActivity.RESULT_OK, new Intent().putExtra("vintage_year", "2015"));
        // The vintage is still null after the result, so the year was ignored rather than acted
        // on.
        assertEquals(null, page.vintage);
    }

    @Test
    public void theCuratorsNoteOpensFromThePage() throws Exception {
        seed();
        WineDetailsActivity page = open(7101L);
        // The curator line only becomes clickable once it has loaded and is visible.
        await(() -> page.binding.curator.getVisibility() == View.VISIBLE);
        page.binding.curator.performClick();

        EditorNoteActivity note = Robolectric.buildActivity(EditorNoteActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        await(() -> note.binding.curatorText.length() > 0);
        assertEquals("By Ana Curator, wine curator at Soltator", note.binding.curatorText.getText().toString());
        assertEquals(View.VISIBLE, note.findViewById(soltator.web.app.R.id.toolbar).getVisibility());
    }

    @Test
    public void theShopsSuperCardOpensItsWinePage() throws Exception {
        seed();
        // A number-one-wine super card for the current user that points at vintage 7101.
        server.put("super_cards", json("{id: 71, cardType: 'SUPER_CARD_NUMBER_ONE_WINE', user_id: " + CoreApplication.getCurrentUserId()
                + ", vintage: {id: 7101, name: 'Rosso Sette 2016'}}"));
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        com.soltator.marketsection.MerchandizingFragment shop = new com.soltator.marketsection.MerchandizingFragment();
        // commitNow attaches the fragment synchronously, so its views exist before the polling
        // starts.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, shop).commitNow();
        View[] card = new View[1];
        await(() -> {
            // Each poll measures and lays out the list by hand at 1080 by 20000, tall enough to
            // bind many rows, and then scans the bound children for the card named Rosso Sette
            // 2016.
            shop.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            shop.recyclerView.layout(0, 0, 1080, 20000);
            for (int i = 0; i < shop.recyclerView.getChildCount(); i++) {
                TextView name = shop.recyclerView.getChildAt(i).findViewById(soltator.web.app.R.id.name);
                if (name != null && "Rosso Sette 2016".contentEquals(name.getText())) {
                    card[0] = shop.recyclerView.getChildAt(i);
                }
            }
            return card[0] != null;
        });
        // A tap on the card's image is expected to start the wine page for vintage 7101.
        card[0].findViewById(soltator.web.app.R.id.image).performClick();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(WineDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(7101L, opened.getLongExtra("VINTAGE_ID", 0));
    }

    @Test
    public void anExplorerRowShowsItsPriceOpensItsWinePageAndItsPriceGoesIntoTheCart() throws Exception {
        seed();
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        com.soltator.wineexplorer.fragments.WineExplorerFragment explorer = new com.soltator.wineexplorer.fragments.WineExplorerFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, explorer).commitNow();
        androidx.recyclerview.widget.RecyclerView list = explorer.binding.wineExplorerContainer;
        // Waits until the explorer's items include vintage 7101.
        await(() -> explorer.adapter.getItems().stream().anyMatch(v -> v.getId() == 7101L));
        // indexOf compares with equals, so this is the position of the item equal to the vintage
        // loaded from the DAO.
        int position = explorer.adapter.getItems().indexOf(AppHolder.getVintageDao().load(7101L));
        list.scrollToPosition(position);
        // Repeats measure and layout until the row at that position is bound and shows its price,
        // which contains 20.00.
        await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.findViewHolderForAdapterPosition(position) != null
                    && ((app.callbacks2.VintagePriceHolder) list.findViewHolderForAdapterPosition(position)).price.getText().toString().contains("20.00");
        });
        app.callbacks2.VintagePriceHolder row = (app.callbacks2.VintagePriceHolder) list.findViewHolderForAdapterPosition(position);

        // A tap on the row opens the wine page, and a tap on its price opens the cart picker.
        row.itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(WineDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(7101L, opened.getLongExtra("VINTAGE_ID", 0));

        row.price.performClick();
        app.ui.CartScreensTest.picker(activity).binding.addToCart.performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("app.ui.CartActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(server.all("carts").stream().anyMatch(c -> c.get("user_id").getAsLong() == CoreApplication.getCurrentUserId()
                && c.toString().contains("\"vintage_id\":7101")));
    }

    /** Highlights are asked for a wine without a year (HighlightsTask 1). */
    @Test
    public void aWineWithoutYearShowsItsHighlights() throws Exception {
        seed();
        // This vintage has no year and no style; its wine 7406 gets a highlight row below.
        server.put("vintages", json("{id: 7106, name: 'Spumante Sette NV', wine: {id: 7406, name: 'Spumante Sette', winery: {id: 7300, name: 'Castello Sette'}}}"));
        server.put("highlights", json("{wine_id: 7406, highlight_type: 'top_list'}"));
        // Opened directly with the VINTAGE_ID extra rather than through ActivityLauncher.
        WineDetailsActivity page = Robolectric.buildActivity(WineDetailsActivity.class, new Intent().putExtra("VINTAGE_ID", 7106L)).setup().get();
        await(() -> page.binding.highlights.length() > 0);
        assertEquals("Highlights: top_list", text(page.binding.highlights));
    }

    @Test
    public void aVintageTheBackendDoesNotKnowLeavesThePageWithoutActions() throws Exception {
        // Signed in but nothing seeded, so vintage 7999 is unknown to the server.
        ShopBackend.signIn();
        WineDetailsActivity page = Robolectric.buildActivity(WineDetailsActivity.class, new Intent().putExtra("VINTAGE_ID", 7999L)).setup().get();
        // No visible change marks the failed load, so the test sleeps a fixed time and then runs
        // the main looper's queued callbacks.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // With no vintage loaded, the name stays empty and the change-wine and rating controls
        // stay hidden.
        assertEquals("", text(page.binding.name));
        assertEquals(View.GONE, page.binding.changeWine.getVisibility());
        assertEquals(View.GONE, page.binding.ratingButtons.scrollView.getVisibility());
    }
}
