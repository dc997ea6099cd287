/*
 * One line of a mixed case: a quantity of an item, where the item holds its checkout price.
 */
package com.soltator.restmanager.jsonModels;

import com.soltator.restmanager.models.CheckoutPriceBackend;
import java.io.Serializable;

public class MixedContent implements Serializable {
    public Item item;
    public int quantity;

    public static class Item implements Serializable {
        public CheckoutPriceBackend price;
    }
}
