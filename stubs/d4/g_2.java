// Stand-in for a paging 2 data source under its obfuscated name, as a search's results page through it: c the
// lock, d the search's execution id, e the pending next key; d_2 the callback of one load (a where the page goes,
// b its data source).
package d4;

public final class g_2 {
    /** Where a load's page goes: a() tells whether the data source was invalidated, b hands the page on. */
    public interface Receiver<T> {
        boolean a();

        void b(h_2<T> page);
    }

    public static final class d_2 {
        public final Receiver a;
        public final g_2 b;

        public d_2(Receiver a, g_2 b) {
            this.a = a;
            this.b = b;
        }
    }

    public final Object c = new Object();
    public Long d;
    public Object e;
}
