package helpers;

import com.soltator.restmanager.models.PriceRange;

import pricing.PriceRangeStore;

/** The price bounds a new filter starts from. */
public final class PriceFilters {
    private PriceFilters() {
    }

    /**
     * {minimum, maximum} of the stored range; when either stored bound is 0 both come from its
     * defaults. Both are null when no range is stored.
     */
    public static Float[] getDefaultRange() {
        PriceRange priceRange = PriceRangeStore.getPriceRange(true);
        if (priceRange == null) {
            return new Float[]{null, null};
        }
        float minimum = (float) priceRange.price_range.minimum;
        float maximum = (float) priceRange.price_range.maximum;
        if (minimum == 0.0F || maximum == 0.0F) {
            minimum = (float) priceRange.defaults.minimum;
            maximum = (float) priceRange.defaults.maximum;
        }
        return new Float[]{minimum, maximum};
    }
}
