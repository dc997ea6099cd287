package app.orders.ui;

import java.util.Locale;

public final class CountryUtils {
    private CountryUtils() {
    }

    /** The country's name in the device's language, from its ISO code ("fr" gives "France"). */
    public static String getCountryName(String countryCode) {
        return new Locale("", countryCode.toUpperCase(Locale.US)).getDisplayCountry();
    }
}
