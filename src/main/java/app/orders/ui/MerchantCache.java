/*
 * Holds merchants in a static concurrent map by id; a later merchant with the same id replaces the
 * earlier one.
 */
package app.orders.ui;

import com.soltator.restmanager.models.MerchantBackend;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The merchants seen with prices, by id. */
public final class MerchantCache {
    static final Map<Long, MerchantBackend> merchants = new ConcurrentHashMap<>();

    private MerchantCache() {
    }

    public static void put(MerchantBackend merchant) {
        // A null merchant is skipped.
        if (merchant != null) {
            merchants.put(merchant.getId(), merchant);
        }
    }
}
