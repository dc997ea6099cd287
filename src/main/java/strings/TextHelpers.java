package strings;

/** Kotlin's isBlank for Java callers. */
public final class TextHelpers {
    private TextHelpers() {
    }

    public static boolean isBlank(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
