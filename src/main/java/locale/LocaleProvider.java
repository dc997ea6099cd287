package locale;

import java.util.Locale;

/** The locale the app formats dates and names in: the device's. */
public final class LocaleProvider {
    private static final LocaleProvider INSTANCE = new LocaleProvider();

    public static LocaleProvider getInstance() {
        return INSTANCE;
    }

    public Locale getLocale() {
        return Locale.getDefault();
    }
}
