// Stand-in for the Twitter kit's Tweet (not served), under its obfuscated name: D its link holder,
// whose b2 is the tweet's permalink.
package nm;

public final class o_2 {
    public final Link D;

    public o_2(String permalink) {
        D = new Link(permalink);
    }

    public static final class Link {
        public final String b2;

        public Link(String permalink) {
            b2 = permalink;
        }
    }
}
