/*
 * Feeds merchants' prices into a shown QuantityPickerBottomSheetDialogFragment through its
 * presenter's prices LiveData, then checks what the observer does with them. It checks the chosen
 * merchant and price, the bottle-size label from the volume table, the quantity, subtotal and
 * add-to-cart state, when the sheet closes, and the analytics event for the buy. The source string
 * picks the rule. "Wine page" takes the first price of the first merchant that has prices. "WE
 * results" takes the cheapest price among merchants with status 3, and closes the sheet if there
 * are none. The handPrices overloads default requestId and vintageId to 0.
 */
package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.soltator.activities.BaseActivity;
import com.soltator.databasemanager.models.Country;
import com.soltator.databasemanager.models.Vintage;
import com.soltator.databasemanager.models.Volume;
import com.soltator.databasemanager.models.Wine;
import com.soltator.fragments.QuantityPickerBottomSheetDialogFragment;
import com.soltator.jsonModels.MerchantCheckoutPricesAndAvailability;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import analytics.Analytics;
import database.AppHolder;

/** The buy sheet handed merchants' prices: the price it buys at and the bottle size it shows. */
@RunWith(RobolectricTestRunner.class)
public class QuantityPickerObserverTest {
    @Rule
    public final market.FreshDatabase database = new market.FreshDatabase();

    private static QuantityPickerBottomSheetDialogFragment handPrices(String source, String prices) {
        return handPrices(source, 0, prices);
    }

    private static QuantityPickerBottomSheetDialogFragment handPrices(String source, int requestId, String prices) {
        return handPrices(source, requestId, 0L, prices);
    }

    private static QuantityPickerBottomSheetDialogFragment handPrices(String source, int requestId, long vintageId, String prices) {
        // These rows map bottle_type_id 75 and 15 to their labels. Each call inserts them again,
        // which the FreshDatabase rule allows by starting every test empty.
        AppHolder.volumeDao().insert(new Volume(75L, "750 ml"));
        AppHolder.volumeDao().insert(new Volume(15L, "1.5 l"));
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        QuantityPickerBottomSheetDialogFragment fragment = new QuantityPickerBottomSheetDialogFragment();
        fragment.source = source;
        fragment.requestId = requestId;
        fragment.vintageId = vintageId;
        fragment.show(activity.getSupportFragmentManager(), "picker");
        // Idling first shows the sheet and creates its presenter, so there is a LiveData to set.
        ShadowLooper.idleMainLooper();
        // Gson reads these strings leniently, so the unquoted names and single-quoted values
        // parse.
        fragment.presenter.prices.setValue(new Gson().fromJson(prices, MerchantCheckoutPricesAndAvailability.class));
        // A second idle lets the observer handle the new prices.
        ShadowLooper.idleMainLooper();
        return fragment;
    }

    @Test
    public void theFirstMerchantWithPricesSellsAndItsBottleSizeIsShown() {
        QuantityPickerBottomSheetDialogFragment fragment = handPrices("Wine page", "{merchants_with_prices: ["
                + "{merchant: {id: 1, status: 3}, prices: []},"
                + "{merchant: {id: 2, status: 1}, prices: [{id: 21, amount: 30, bottle_type_id: 15}, {id: 22, amount: 9, bottle_type_id: 75}]}]}");

        // Merchant 1 has no prices and is skipped. Merchant 2's first price, 21 (30 for bottle
        // type 15, "1.5 l"), is taken even though 22 costs 9.
        assertEquals(21L, fragment.selectedPrice.id);
        assertEquals(Long.valueOf(2L), fragment.merchantId);
        assertEquals("1.5 l", fragment.binding.bottleType.getText().toString());
        // The quantity starts at 1 and add-to-cart is enabled.
        assertEquals(1, fragment.quantity);
        assertTrue(fragment.binding.addToCart.isEnabled());
    }

    @Test
    public void searchResultsBuyAtTheCheapestPriceOfTheMerchantsThatSell() {
        QuantityPickerBottomSheetDialogFragment fragment = handPrices("WE results", "{merchants_with_prices: ["
                + "{merchant: {id: 1, status: 1}, prices: [{id: 11, amount: 5, bottle_type_id: 75}]},"
                + "{merchant: {id: 2, status: 3}, prices: [{id: 21, amount: 30, bottle_type_id: 75}, {id: 22, amount: 12, bottle_type_id: 15}]},"
                + "{merchant: {id: 3, status: 3}, prices: [{id: 31, amount: 12, bottle_type_id: 75}]}]}");

        // Merchant 1's price of 5 is ignored because its status is 1. Among status-3 merchants, 22
        // and 31 both cost 12, and 22, found first, is kept; its bottle type 15 shows "1.5 l".
        assertEquals(22L, fragment.selectedPrice.id);
        assertEquals("1.5 l", fragment.binding.bottleType.getText().toString());
    }

    @Test
    public void searchResultsWithNoMerchantThatSellsCloseTheSheet() {
        QuantityPickerBottomSheetDialogFragment fragment = handPrices("WE results", "{merchants_with_prices: ["
                + "{merchant: {id: 1, status: 1}, prices: [{id: 11, amount: 5, bottle_type_id: 75}]}]}");

        // The only merchant has status 1, so no price is chosen and the sheet is dismissed.
        assertNull(fragment.selectedPrice);
        assertFalse(fragment.isAdded());
    }

    @Test
    public void theBottlesAskedBeforeAreQuotedAgainAtTheNewPrice() {
        QuantityPickerBottomSheetDialogFragment fragment = handPrices("Wine page", 7, "{merchants_with_prices: ["
                + "{merchant: {id: 2, status: 3}, prices: [{id: 21, amount: 30, currency: 'EUR', bottle_type_id: 75}]}]}");
        // This extra idle lets the re-quote for the earlier request run.
        ShadowLooper.idleMainLooper();

        assertEquals("750 ml", fragment.binding.bottleType.getText().toString());
        // requestId 7 comes back as the bottle count, and the subtotal is 7 × 30 = 210, formatted
        // in EUR.
        assertEquals("7 bottles", fragment.binding.numBottles.getText().toString());
        assertEquals("€210.00", fragment.binding.subtotal.getText().toString());
    }

    @Test
    public void theBuyIsTrackedWithTheWinesCountryKnownByItsLargestRegion() {
        // Portugal gets region 9 and the wine is built with 9 too; that shared 9 is how the event
        // finds the wine's country.
        AppHolder.getCountryDao().insert(new Country("pt", "Portugal", 9L));
        AppHolder.getDaoSession().getWineDao().insert(new Wine(5L, "Tinto", null, 9L, null, 1, false, null));
        AppHolder.getVintageDao().insert(new Vintage(1L, "Tinto 2018", "2018", 5L, null));
        // vintageId 1 points at the Tinto 2018 vintage, whose wine id is 5, the wine inserted
        // above.
        handPrices("Wine page", 0, 1L, "{merchants_with_prices: [{merchant: {id: 2, status: 3}, prices: [{id: 21, amount: 30, bottle_type_id: 75}]}]}");

        // The event is found by wine name and is recorded once prices are handed in, with no
        // click.
        Analytics.Recorded buy = Analytics.getInstance().events.stream()
                .filter(e -> "Tinto".equals(e.properties.get("wine_name"))).findFirst().get();
        assertEquals("Portugal", buy.properties.get("country"));
        // retailer_price is the chosen price's amount, 30.
        assertEquals(30.0, (double) buy.properties.get("retailer_price"), 0);
    }
}
