package checkoutflow;

import analytics.Analytics;

import com.soltator.restmanager.models.CartBackend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Checkout events, each with the cart's id, merchant and total ahead of its own properties. */
public final class AnalyticsHelper {
    private AnalyticsHelper() {
    }

    public static void track(CartBackend cart, Analytics.AnalyticsEvent event, Object... properties) {
        List<Object> all = new ArrayList<>();
        if (cart != null) {
            all.addAll(Arrays.asList("Cart id", cart.id, "Merchant id", cart.merchant_id, "Cart total", cart.total_amount));
        }
        all.addAll(Arrays.asList(properties));
        Analytics.getInstance().track(event, all.toArray());
    }
}
