/*
 * Caches merchants in a shared static map keyed by id.
 */
package app.orders.ui;

import com.soltator.restmanager.models.MerchantBackend;

import java.util.HashMap;
import java.util.Map;

/** The merchants of the checkout prices shown, by id. */
public final class CheckoutPriceHelper {
    public static final Map<Long, MerchantBackend> merchants = new HashMap<>();

    private CheckoutPriceHelper() {
    }

    /**
     * A null merchant is skipped, and saving one whose id is already present replaces the earlier
     * entry.
     */
    public static synchronized void saveMerchant(MerchantBackend merchant) {
        if (merchant != null) {
            merchants.put(merchant.getId(), merchant);
        }
    }
}
