package app.settings;

import com.soltator.CoreApplication;

import java.util.Locale;

/** The user's market: prices are written as in the user's language and country. */
public final class MarketSettings {
    private static final MarketSettings INSTANCE = new MarketSettings();

    public static MarketSettings getInstance() {
        return INSTANCE;
    }

    public Locale getLocale() {
        return new Locale(CoreApplication.getLanguageCode(), CoreApplication.getCountryCode().toUpperCase(Locale.US));
    }
}
