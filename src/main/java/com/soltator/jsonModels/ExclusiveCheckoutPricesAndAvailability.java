/*
 * A list of checkout prices with no merchant attached.
 */
package com.soltator.jsonModels;

import com.soltator.restmanager.models.CheckoutPriceBackend;
import java.util.ArrayList;

public class ExclusiveCheckoutPricesAndAvailability {
    public ArrayList<CheckoutPriceBackend> prices;
}
