package locale;

import java.util.Locale;

/** The language code the backend's localized lists are asked for in. */
public final class LocaleInfo {
    public static final String code = Locale.getDefault().getLanguage();

    private LocaleInfo() {
    }
}
