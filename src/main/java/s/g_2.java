package s;

/** R8-outlined helper of the app: the ordinal of an enum kept as an int 1..n. */
public final class g_2 {
    private g_2() {
    }

    public static int c(int value) {
        return value - 1;
    }
}
