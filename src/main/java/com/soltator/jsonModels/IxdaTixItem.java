/*
 * One box item: a price id and how many of it.
 */
package com.soltator.jsonModels;

public class IxdaTixItem {
    public long priceId;
    public int quantity;

    public IxdaTixItem(long priceId, int quantity) {
        this.priceId = priceId;
        this.quantity = quantity;
    }
}
