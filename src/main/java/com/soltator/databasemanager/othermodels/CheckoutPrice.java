package com.soltator.databasemanager.othermodels;

import java.util.Currency;

/** A price at checkout. */
public class CheckoutPrice {
    public float amount;
    public Currency currency;
}
