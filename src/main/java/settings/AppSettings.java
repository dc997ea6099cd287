package settings;

import java.util.Locale;

import com.soltator.CoreApplication;

/** The app's settings: the locale it shows text in (the app's language, else the device's). */
public final class AppSettings {
    private static final AppSettings INSTANCE = new AppSettings();

    public static AppSettings getInstance() {
        return INSTANCE;
    }

    public Locale getLocale() {
        String language = CoreApplication.getLanguageCode();
        return language == null ? Locale.getDefault() : new Locale(language);
    }
}
