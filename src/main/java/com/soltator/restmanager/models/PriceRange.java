/*
 * A price range in a currency, with the allowed minimum and maximum and the default ones.
 */
package com.soltator.restmanager.models;

import java.io.Serializable;

public class PriceRange implements Serializable {
    public String currency;
    public Range price_range;
    public Range defaults;

    public static class Range implements Serializable {
        public float minimum;
        public float maximum;
    }
}
