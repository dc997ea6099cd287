/*
 * Each test puts one merchant with its shipping countries on the local backend and opens
 * AddressFinderActivity. It then runs the country check by hand. It marks the screen as loading
 * and observes the view model's merchantCountry with a b_2 built from 3, an AddressFoundListener
 * and the address. It then invokes FetchMerchantCountryTask for a merchant id and the address's
 * country code. Finally it idles the main looper so posted results and observers run. The asserts
 * read merchantCountry, whether the activity is finishing, and its result intent or loading view.
 */
package addresssearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Address;
import android.os.Looper;
import android.view.View;

import addressfinder.AddressFoundListener;
import backend.BackendServer;
import backend.LocalBackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.soltator.checkout.activities.AddressFinderActivity;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The address finder's check of a located address (DispatchRunnable 21): the cart's merchant is
 * asked where it ships, and only an address in one of those countries becomes the screen's result.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressFinderMerchantCountryTest {

    private static AddressFinderActivity finderFor(long merchantId, String... shipsTo) {
        BackendServer server = LocalBackend.get();
        JsonObject merchant = new JsonObject();
        merchant.addProperty("id", merchantId);
        JsonArray countries = new JsonArray();
        for (String country : shipsTo) {
            countries.add(country);
        }
        // Countries are stored in lower case while locate passes upper-case codes, so the first
        // test expects the match to ignore case.
        merchant.add("shipping_countries", countries);
        server.put("merchants", merchant);
        return Robolectric.buildActivity(AddressFinderActivity.class).setup().get();
    }

    private static Address locate(AddressFinderActivity activity, long merchantId, String countryCode) {
        Address address = new Address(Locale.US);
        address.setCountryCode(countryCode);
        address.setAddressLine(0, "1 Main Street, " + countryCode);
        // Loading is switched on before the check so the second test can see it switched off
        // again.
        activity.setLoading(true);
        activity.viewModel.merchantCountry.observe(activity, new com.stripe.android.paymentsheet.b_2(3, new AddressFoundListener(activity), address));
        new FetchMerchantCountryTask(merchantId, countryCode, activity.viewModel, address, null).invoke(null, null);
        // Without idling, live-data updates posted to the main looper would not be delivered
        // before the asserts run.
        shadowOf(Looper.getMainLooper()).idle();
        return address;
    }

    @Test
    public void anAddressInACountryTheMerchantShipsToIsTheResult() {
        AddressFinderActivity activity = finderFor(7101, "us", "fr");
        locate(activity, 7101, "FR");

        // The stored value is the merchant's spelling, "fr", not the address's "FR".
        assertEquals("fr", activity.viewModel.merchantCountry.getValue());
        assertTrue(activity.isFinishing());
        // The address line set in locate comes back as the result intent's address extra.
        assertEquals("1 Main Street, FR", shadowOf(activity).getResultIntent().getStringExtra("address"));
    }

    @Test
    public void anAddressElsewhereKeepsTheFinderOpenAndStopsTheProgress() {
        AddressFinderActivity activity = finderFor(7102, "us");
        locate(activity, 7102, "DE");

        assertNull(activity.viewModel.merchantCountry.getValue());
        assertFalse(activity.isFinishing());
        // A rejected country is expected to hide the progress view, leaving the finder open for
        // another try.
        assertEquals(View.GONE, activity.findViewById(soltator.web.app.R.id.loading).getVisibility());
    }

    @Test
    public void anUnknownMerchantShipsNowhere() {
        AddressFinderActivity activity = finderFor(7103, "us");
        // The server holds merchant 7103, but the check asks about 999999, which is expected to
        // ship nowhere.
        locate(activity, 999999, "US");

        assertNull(activity.viewModel.merchantCountry.getValue());
        assertFalse(activity.isFinishing());
    }
}
