/*
 * One option's position, bottle count, interval, price, shipping, discounts and currency; the
 * Integer fields are boxed and so can be null.
 */
package com.soltator.jsonModels;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Currency;

public class IxdaTixOptions implements Serializable {
    public int position;
    public int bottleCount;
    public Integer sendBoxInterval;
    public BigDecimal price;
    public BigDecimal shippingCost;
    public BigDecimal discountAmount;
    public Integer discountPercentage;
    public Currency currencyCode;
}
