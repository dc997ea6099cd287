/*
 * Serializable pair of a float amount and its java.util.Currency.
 */
package com.soltator.databasemanager.othermodels;

import java.util.Currency;

/** A price at checkout. */
public class CheckoutPrice implements java.io.Serializable {
    public float amount;
    public Currency currency;
}
