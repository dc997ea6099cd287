/*
 * One cart line: vintage, price, bottle count and a valid flag.
 */
package com.soltator.restmanager.models;

public class CartItemBackend {
    public long id;
    public VintageBackend vintage;
    public CheckoutPriceBackend price;
    public int bottle_count;
    public boolean valid;
}
