package androidx.preference;

/** R8-merged static helpers parked in this package. */
public final class d_2 {
    private d_2() {
    }

    /** Swaps the bits of x selected by the mask with those the shift places above them. */
    public static long O0(long x, long mask, int shift) {
        long t = (x ^ (x >>> shift)) & mask;
        return x ^ t ^ (t << shift);
    }

    /** The same for an int. */
    public static int N0(int x, int mask, int shift) {
        int t = (x ^ (x >>> shift)) & mask;
        return x ^ t ^ (t << shift);
    }
}
