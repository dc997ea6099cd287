package app.orders.ui;

import java.util.Locale;

/** A country's name from its code, in the device's language. */
public final class CountryUtils {
    private CountryUtils() {
    }

    public static String getCountryName(String countryCode) {
        return countryCode == null ? "" : new Locale("", countryCode).getDisplayCountry();
    }
}
