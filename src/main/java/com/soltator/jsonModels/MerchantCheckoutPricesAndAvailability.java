/*
 * Checkout prices grouped per merchant, together with the overall price availability and a market.
 */
package com.soltator.jsonModels;

import com.soltator.restmanager.jsonModels.MarketBackend;
import com.soltator.restmanager.jsonModels.PriceAvailabilityBackend;
import java.util.List;

public class MerchantCheckoutPricesAndAvailability {
    public List<MerchantWithCheckoutPrices> merchants_with_prices;
    public PriceAvailabilityBackend availability;
    public MarketBackend market;
}
