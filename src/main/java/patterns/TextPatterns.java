package patterns;

import java.util.regex.Pattern;

/** Text patterns of the vintage rows: a year in a wine name. */
public final class TextPatterns {
    public static final Pattern PATTERN = Pattern.compile("\\b(19|20)\\d{2}\\b");

    private TextPatterns() {
    }
}
