// Stand-in for Firebase Performance's PerfMetric and its builder under their obfuscated names
// (Firebase is not served): a metric carries a gauge metric.
package nd;

public final class i_2 {
    public g_2 gaugeMetric;

    public static a_2 D() {
        return new a_2();
    }

    public static void y(i_2 metric, g_2 gauge) {
        metric.gaugeMetric = gauge;
    }

    public static final class a_2 {
        public i_2 b = new i_2();

        /** Copies the metric before a change, as the builder's metric may be shared. */
        public void p() {
            i_2 copy = new i_2();
            copy.gaugeMetric = b.gaugeMetric;
            b = copy;
        }
    }
}
