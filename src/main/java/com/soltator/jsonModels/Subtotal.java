/*
 * A subtotal for a requested price: bottle type, other sizes' prices, quantity, amount as a float,
 * and currency.
 */
package com.soltator.jsonModels;

import com.soltator.restmanager.models.CheckoutPriceBackend;
import java.util.Currency;
import java.util.List;

public class Subtotal {
    public long requestedPriceId;
    public long bottleTypeId;
    public List<CheckoutPriceBackend> otherSizes;
    /** A quote's bottles and their amount. */
    public int quantity;
    public float amount;
    public Currency currency;
}
