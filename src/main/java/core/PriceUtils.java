package core;

import com.soltator.databasemanager.models.PriceAvailability;

/** Prices as the wine page compares them. */
public final class PriceUtils {
    private PriceUtils() {
    }

    /** The vintage's median price, or 0 when it has none. */
    public static float getPrice(PriceAvailability availability) {
        if (availability == null || availability.getMedian() == null || availability.getMedian().getAmount() == null) {
            return 0f;
        }
        return availability.getMedian().getAmount();
    }
}
