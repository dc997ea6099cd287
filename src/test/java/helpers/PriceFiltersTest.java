/*
 * Stores price-range JSON under the preference key that PriceFilters reads, then checks the range
 * it returns. The range is nulls when nothing is stored, the stored bounds when both are non-zero,
 * and the defaults block when the stored minimum is 0.
 */
package helpers;

import static org.junit.Assert.assertArrayEquals;

import com.soltator.CoreApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The price bounds a special-offers filter starts from. */
@RunWith(RobolectricTestRunner.class)
public class PriceFiltersTest {
    private static void store(String json) {
        CoreApplication.instance.getPreferences().edit().putString("PREF_KEY_USER_PRICE_RANGE", json).commit();
    }

    @Test
    public void storedRangeIsUsedAndAZeroBoundFallsBackToTheDefaults() {
        assertArrayEquals(new Float[]{null, null}, PriceFilters.getDefaultRange());

        store("{\"price_range\":{\"minimum\":10,\"maximum\":40},\"defaults\":{\"minimum\":5,\"maximum\":500}}");
        assertArrayEquals(new Float[]{10F, 40F}, PriceFilters.getDefaultRange());

        // Minimum 0 with maximum 40 yields 5 and 500, so the whole pair falls back, not just the
        // zero bound.
        store("{\"price_range\":{\"minimum\":0,\"maximum\":40},\"defaults\":{\"minimum\":5,\"maximum\":500}}");
        assertArrayEquals(new Float[]{5F, 500F}, PriceFilters.getDefaultRange());
    }
}
