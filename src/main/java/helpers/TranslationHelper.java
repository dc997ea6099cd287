package helpers;

import java.util.Locale;
import java.util.Set;

/** A text to translate (androidx.activity.b_2 13): from its language to the user's. */
public final class TranslationHelper {
    public static final int CLASS_INIT = 0;

    private TranslationHelper() {
    }

    /** The user's language when the service supports it (or the list is unknown), else English. */
    public static String joinLanguages(Set<String> supported) {
        String language = Locale.getDefault().getLanguage();
        return supported == null || supported.contains(language) ? language : Locale.ENGLISH.getLanguage();
    }

    public static final class Request {
        public String text;
        public String from;
        public String to;
    }
}
