/*
 * Checks that CurrencyTypeAdapter, registered with Gson for Currency, reads an ISO code string
 * into a Currency and writes a Currency back as its code. It also checks that an unknown code, a
 * JSON null or an object in place of the code leaves the field null.
 */
package rennenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Currency;

import org.junit.Test;

public class CurrencyTypeAdapterTest {
    /**
     * A Gson-mapped holder whose only field is the Currency under test.
     */
    static final class Price {
        Currency currency;
    }

    @Test
    public void convertsCurrencyCodesAndTurnsUnknownCodesIntoNull() {
        Gson gson = new GsonBuilder().registerTypeAdapter(Currency.class, new CurrencyTypeAdapter()).create();
        assertEquals(Currency.getInstance("EUR"), gson.fromJson("{\"currency\":\"EUR\"}", Price.class).currency);
        // "XYZW" is no ISO 4217 code, so reading it gives null rather than an exception.
        assertNull(gson.fromJson("{\"currency\":\"XYZW\"}", Price.class).currency);
        Price price = new Price();
        price.currency = Currency.getInstance("DKK");
        // Writing emits just the currency code string, as reading expects.
        assertEquals("{\"currency\":\"DKK\"}", gson.toJson(price));
    }

    @Test
    public void aNullOrAnObjectInPlaceOfTheCodeIsNoCurrency() {
        Gson gson = new GsonBuilder().registerTypeAdapter(Currency.class, new CurrencyTypeAdapter()).create();
        assertNull(gson.fromJson("{\"currency\":null}", Price.class).currency);
        // An object where a code string should be also reads as null and does not fail.
        assertNull(gson.fromJson("{\"currency\":{\"code\":\"EUR\"}}", Price.class).currency);
    }
}
