/*
 * Pairs one merchant with its checkout prices; MerchantCheckoutPricesAndAvailability holds a list
 * of these.
 */
package com.soltator.jsonModels;

import com.soltator.restmanager.models.CheckoutPriceBackend;
import com.soltator.restmanager.models.MerchantBackend;
import java.util.ArrayList;

public class MerchantWithCheckoutPrices {
    public MerchantBackend merchant;
    public ArrayList<CheckoutPriceBackend> prices;
}
