package app.orders.ui;

import com.soltator.restmanager.jsonModels.PriceAvailabilityBackend;
import com.soltator.restmanager.models.CheckoutPriceBackend;

import java.util.Map;

/** The checkout price of a vintage from the prices a list has loaded. */
public final class PriceFormatter {
    private PriceFormatter() {
    }

    /** The vintage's price as a checkout price, or null when none is known. */
    public static CheckoutPriceBackend priceFor(long vintageId, Map<Long, PriceAvailabilityBackend> prices) {
        PriceAvailabilityBackend availability = prices.get(vintageId);
        if (availability == null || availability.price == null) {
            return null;
        }
        CheckoutPriceBackend price = new CheckoutPriceBackend();
        price.id = availability.price.id;
        price.vintage_id = vintageId;
        price.amount = availability.price.amount;
        price.currency = availability.price.currency;
        price.bottle_type_id = availability.price.bottle_type_id;
        return price;
    }
}
