package flags;

/** Helpers for enums kept as ints 1..n (R8's unboxed enums). */
public final class FeatureFlags {
    private FeatureFlags() {
    }

    /** The values of an n-constant enum: 1 to n. */
    public static int[] values(int n) {
        int[] values = new int[n];
        for (int i = 0; i < n; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /** Whether two such values are the same constant. */
    public static boolean matches(int a, int b) {
        return a == b;
    }

    /** Whether a value is the one set (the same constant). */
    public static boolean isFlagSet(int flag, int value) {
        return flag == value;
    }

    /** The ordinal (0-based) of such a value. */
    public static int ordinalOf(int value) {
        return value - 1;
    }

    /** The ordinal (0-based) of such a value. */
    public static int ordinal(int value) {
        return ordinalOf(value);
    }
}
