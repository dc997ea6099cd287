package pricing;

/** The wine page's price summary. */
public final class PriceSummary {
    private PriceSummary() {
    }

    /** Gathers the prices found for a vintage. */
    public static final class Aggregator {
    }
}
