package app.pricing;

import com.soltator.restmanager.models.PriceRange;

/** Price ranges to query with when the user's own is unknown. */
public final class PriceRangeFactory {
    private PriceRangeFactory() {
    }

    /** No bounds: from 0 to any price (for wines sold in the app, or all). */
    public static PriceRange getDefaultRange(boolean soldInApp) {
        PriceRange range = new PriceRange();
        range.defaults = new PriceRange.Range();
        range.defaults.minimum = 0;
        range.defaults.maximum = Float.MAX_VALUE;
        return range;
    }
}
