/*
 * Runs CountryLookupCallback against the test backend's countries endpoint and checks which
 * Country it hands to the host. When the backend knows the code, the host gets the backend's
 * record, which is also stored in the database; otherwise it gets the Country that was passed in.
 * The host records only the country and vintages. lookUp waits for vintages because the callback
 * runs after enqueue, not within it.
 */
package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static shop.ShopBackend.await;
import static shop.ShopBackend.json;

import com.soltator.databasemanager.models.Country;
import com.soltator.databasemanager.models.Grape;
import com.soltator.databasemanager.models.WineStyle;
import com.soltator.restmanager.jsonModels.GrapeDeepdive;

import java.util.Collections;
import java.util.List;

import database.AppHolder;
import locale.LocaleUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shop.ShopBackend;

/** The all-search's country lookup: the wines found for a country are shown with the country the backend knows. */
@RunWith(RobolectricTestRunner.class)
public class CountryLookupCallbackTest {
    @Rule
    public final market.FreshDatabase database = new market.FreshDatabase();

    /**
     * Host stores the country and vintages from the last showLookupResults call and ignores the
     * other arguments.
     */
    static final class Host implements LookupResultsHost {
        Country country;
        List<?> vintages;

        @Override
        public void showLookupResults(Country country, Grape grape, WineStyle wineStyle, GrapeDeepdive deepdive, List vintages) {
            this.country = country;
            this.vintages = vintages;
        }
    }

    private static Host lookUp(Country given) throws Exception {
        Host host = new Host();
        LocaleUtils.getApi().getCountry(given.getCode()).enqueue(new CountryLookupCallback(host, Collections.emptyList(), null, null, given));
        // Both tests reach the host, so the callback sets vintages whether or not the backend
        // knows the code; the wait depends on that.
        await(() -> host.vintages != null);
        return host;
    }

    @Test
    public void theBackendsCountryIsStoredAndShown() throws Exception {
        // The server holds a Portugal record under code "pt", the code the lookup asks for.
        ShopBackend.server.put("countries", json("{id: 'pt', code: 'pt', name: 'Portugal', largest_region_id: 7}"));
        Country given = new Country();
        given.setCode("pt");

        Host host = lookUp(given);

        assertEquals("Portugal", host.country.getName());
        // The backend's country is saved with "pt" as its key.
        assertEquals("Portugal", AppHolder.getCountryDao().load("pt").getName());
    }

    @Test
    public void anUnknownCountryShowsTheOneGiven() throws Exception {
        Country given = new Country();
        given.setCode("zz");

        // assertSame requires the very object passed in, not an equal copy.
        assertSame(given, lookUp(given).country);
    }
}
