/*
 * Price availability keyed by vintage id; each Price gives an amount with its currency, price
 * type, bottle type and the price's own id.
 */
package com.soltator.restmanager.jsonModels;

import com.soltator.databasemanager.othermodels.PriceAvailabilityType;
import java.util.Currency;
import java.util.Map;

public class PriceAvailabilityResponse {
    public Map<Long, PriceAvailabilityBackend> vintages;

    public static class Price {
        public long id;
        public float amount;
        public Currency currency;
        public PriceAvailabilityType type;
        public long bottle_type_id;
    }
}
