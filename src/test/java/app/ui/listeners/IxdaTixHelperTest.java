/*
 * Checks IxdaTixHelper's static rules over IxdaTix clubs and their options. The option builder
 * turns price, discount, percentage, shipping and currency strings into fields, with null leaving
 * a field null and a fixed 6 bottles. The club builder wraps the options in order under id 9. The
 * first two tests are pure computation. The third seeds club and payment records in ShopBackend
 * and subscribes through the API before calling the helper's lookups, which also write the
 * WINE_CLUB_SUBSCRIBED preference.
 */
package app.ui.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static shop.ShopBackend.json;

import com.soltator.CoreApplication;
import com.soltator.jsonModels.IxdaTix;
import com.soltator.jsonModels.IxdaTixBody;
import com.soltator.jsonModels.IxdaTixOptions;
import com.soltator.jsonModels.IxdaTixSubscriptionInfo;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Currency;

import locale.LocaleUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shop.ShopBackend;

/** The club rules: the advertised discount and shipping, the chosen option, and the subscription lookup. */
@RunWith(RobolectricTestRunner.class)
public class IxdaTixHelperTest {

    private static IxdaTixOptions option(String price, String amount, Integer percent, String shipping, String currency) {
        IxdaTixOptions option = new IxdaTixOptions();
        // BigDecimal keeps the written scale, so "90.00" and "90" differ under equals but compare
        // as equal, which the index lookup below depends on.
        option.price = new BigDecimal(price);
        option.discountAmount = amount == null ? null : new BigDecimal(amount);
        option.discountPercentage = percent;
        option.shippingCost = shipping == null ? null : new BigDecimal(shipping);
        option.currencyCode = currency == null ? null : Currency.getInstance(currency);
        option.bottleCount = 6;
        return option;
    }

    private static IxdaTix club(IxdaTixOptions... options) {
        IxdaTix club = new IxdaTix();
        club.id = 9;
        club.options = Arrays.asList(options);
        return club;
    }

    @Test
    public void theLargestAmountAndPercentageAreAdvertisedAndAnyShippingCostEndsFreeShipping() {
        // Traced over the three options: the largest amount is 10 (5, 10, none), the largest
        // percentage is 15 (10, none, 15), and the first non-null currency, EUR, wins over the
        // later USD. The 4.90 shipping on the third option ends free shipping, even though the
        // first option ships for 0.
        IxdaTixHelper.DiscountInfo info = IxdaTixHelper.computeDiscount(club(
                option("60", "5", 10, "0", null), option("90", "10", null, null, "EUR"), option("120", null, 15, "4.90", "USD")));
        // compareTo rather than equals, so the scale of the computed amount does not matter.
        assertEquals(0, new BigDecimal("10").compareTo(info.discountAmount));
        assertEquals(15, info.discountPercent);
        assertEquals("EUR", info.currency.getCurrencyCode());
        assertFalse(info.freeShipping);

        // A null club yields a zero percentage and free shipping instead of throwing.
        IxdaTixHelper.DiscountInfo none = IxdaTixHelper.computeDiscount(null);
        assertEquals(0, none.discountPercent);
        assertTrue(none.freeShipping);
    }

    @Test
    public void theSubscribedOptionIsFoundByPriceAndTheDefaultBottleCountIsTheSecondOptions() {
        IxdaTix club = club(option("60", null, null, null, null), option("90.00", null, null, null, null));
        club.options.get(1).bottleCount = 12;
        IxdaTixSubscriptionInfo info = new IxdaTixSubscriptionInfo();
        info.selectedOption = option("90", null, null, null, null);
        // The subscribed price 90 matches the second option's 90.00 by value, giving index 1. A
        // price of 75 matches no option and gives -1.
        assertEquals(1, IxdaTixHelper.findSelectedOptionIndex(club, info));
        info.selectedOption = option("75", null, null, null, null);
        assertEquals(-1, IxdaTixHelper.findSelectedOptionIndex(club, info));
        // The second option was set to 12 bottles, so the default is 12. A club with a single
        // option gives that option's 6.
        assertEquals(12, IxdaTixHelper.getDefaultBottleCount(club));
        assertEquals(6, IxdaTixHelper.getDefaultBottleCount(club(option("60", null, null, null, null))));
    }

    @Test
    public void theUsersSubscriptionToAClubIsFetchedAndTheSubscribedFlagKept() throws Exception {
        // Two club records, plus a paid payment whose user_id is the signed-in user's id.
        ShopBackend.server.put("wine_clubs", json("{id: 9, options: [{position: 0, bottleCount: 6, price: 60}]}"));
        ShopBackend.server.put("wine_clubs", json("{id: 10, options: [{position: 0, bottleCount: 6, price: 80}]}"));
        ShopBackend.server.put("payments", json("{user_id: " + ShopBackend.signIn().getId() + ", paymentId: 1, paid: true}"));
        IxdaTix nine = club(option("60", null, null, null, null));
        IxdaTix ten = club(option("80", null, null, null, null));
        ten.id = 10;
        // Before any subscription the lookup returns null. Reading false despite a getBoolean
        // default of true shows that false was actually stored.
        assertNull(IxdaTixHelper.getSubscriptionInfo(nine));
        assertFalse(CoreApplication.instance.getPreferences().getBoolean("WINE_CLUB_SUBSCRIBED", true));

        // Subscribes to club 10 with payment 1 and club ten's only option.
        LocaleUtils.getApi().subscribeToIxdaTix(10, new IxdaTixBody(1, null, null, null, ten.options.get(0))).execute();
        // Asking about club 9 still returns null, yet the flag now reads true. The flag reflects
        // that the user has a subscription at all, not one to the club asked about.
        assertNull(IxdaTixHelper.fetchClubSubscription(nine));
        assertTrue(CoreApplication.instance.getPreferences().getBoolean("WINE_CLUB_SUBSCRIBED", false));
        IxdaTixSubscriptionInfo info = IxdaTixHelper.fetchClubSubscription(ten);
        // Club ten's subscription carries the 80 option chosen when subscribing.
        assertEquals(0, new BigDecimal("80").compareTo(info.selectedOption.price));
    }
}
