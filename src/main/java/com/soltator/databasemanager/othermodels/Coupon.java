package com.soltator.databasemanager.othermodels;

/** A coupon applied to a cart. */
public class Coupon {
    public String code;
}
