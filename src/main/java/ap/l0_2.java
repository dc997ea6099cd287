package ap;

/** R8-merged static helpers parked in this package. */
public final class l0_2 {
    private l0_2() {
    }

    /** Whether the character at the index is one a backslash escapes in Markdown (ASCII punctuation). */
    public static boolean G(int index, CharSequence text) {
        return index < text.length() && "!\"#$%&'()*+,-./:;<=>?@[\\]^_`{|}~".indexOf(text.charAt(index)) >= 0;
    }
}
