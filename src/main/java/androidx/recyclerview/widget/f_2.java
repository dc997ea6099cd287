package androidx.recyclerview.widget;

/** R8-merged static helpers of the app's own code, parked in this package. */
public final class f_2 {
    private f_2() {
    }

    public static StringBuilder m(String first, String second) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        return builder;
    }
}
