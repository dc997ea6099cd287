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

    /** Whether an unboxed enum value is the given constant (R8's inlined equality of two enum ints). */
    public static boolean matches(int constant, int value) {
        return constant == value;
    }
}
