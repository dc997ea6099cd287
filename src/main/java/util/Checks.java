package util;

/** Argument checks. */
public final class Checks {
    private Checks() {}

    /** Throws IllegalArgumentException with the given message when the value is null or empty. */
    public static String requireNotEmpty(String message, String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }
}
