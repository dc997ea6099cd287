package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.soltator.databasemanager.models.Country;
import com.soltator.restmanager.models.CountryBackend;

import java.util.ArrayList;
import java.util.List;

import database.AppHolder;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A country lookup: the sent country is kept and shown; a refused lookup shows the country given. */
@RunWith(RobolectricTestRunner.class)
public class CountryLookupCallbackTest {
    private final List<Country> shown = new ArrayList<>();
    private final LookupResultsHost host = (country, grape, style, deepdive, vintages) -> shown.add(country);

    @Before
    public void openTheDatabaseAnew() throws Exception {
        java.lang.reflect.Field instance = AppHolder.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void theSentCountryIsKeptAndShown() {
        CountryBackend sent = new CountryBackend();
        sent.setCode("pt");
        sent.setName("Portugal");
        new CountryLookupCallback(host, new ArrayList<>(), null, null, new Country("xx", "Given", null)).onResponse(null, Response.success(sent));
        assertSame(sent, shown.get(0));
        assertEquals("Portugal", AppHolder.getCountryDao().load("pt").getName());
    }

    @Test
    public void aRefusedLookupShowsTheGivenCountryAndKeepsNothing() {
        Country given = new Country("it", "Italy", null);
        new CountryLookupCallback(host, new ArrayList<>(), null, null, given)
                .onResponse(null, Response.error(404, ResponseBody.create(MediaType.parse("application/json"), "{}")));
        assertSame(given, shown.get(0));
        assertNull(AppHolder.getCountryDao().load("it"));
    }
}
