package formatting;

/** Formats a long that packs two 32-bit ints (high half first) as "high, low". */
public final class PackedLongFormatter {
    private PackedLongFormatter() {
    }

    public static String format(long value) {
        return (int) (value >> 32) + ", " + (int) value;
    }
}
