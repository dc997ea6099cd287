/*
 * A mixed case from one merchant: its contents, total price, average rating and free-shipping
 * flag.
 */
package com.soltator.restmanager.jsonModels;

import java.io.Serializable;
import java.util.List;

public class MixedCase implements Serializable {
    public long merchantId;
    public double totalPrice;
    public float averageRating;
    public boolean qualifyFreeShipping;
    public List<MixedContent> contents;
}
