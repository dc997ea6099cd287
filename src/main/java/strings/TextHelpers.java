/*
 * Tells whether text holds nothing but what trim strips; passing null throws a
 * NullPointerException.
 */
package strings;

public final class TextHelpers {
    private TextHelpers() {
    }

    public static boolean isBlank(CharSequence text) {
        return text.toString().trim().isEmpty();
    }
}
