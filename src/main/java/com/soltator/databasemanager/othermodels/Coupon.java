package com.soltator.databasemanager.othermodels;

import java.math.BigDecimal;

/** A coupon applied to a cart. */
public class Coupon {
    public String code;
    public String message;
    public BigDecimal subtotal_amount;
    public BigDecimal shipping_amount;
    public BigDecimal total_amount;
}
