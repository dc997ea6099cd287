/*
 * Groups a java.util.Currency with a nested Median price whose amount is a boxed Float. Both
 * fields of the outer class start null until their setters run.
 */
package com.soltator.databasemanager.models;

import java.util.Currency;

/** greenDAO entity (hand-written in the generator's shape). */
public class PriceAvailability {
    /**
     * A java.util.Currency, so getCurrencyCode() yields its ISO 4217 code.
     */
    private Currency currency;
    private PriceAvailability.Median median;

    public PriceAvailability() {
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public PriceAvailability.Median getMedian() {
        return median;
    }

    public void setMedian(PriceAvailability.Median median) {
        this.median = median;
    }

    /** A price. */
    public static class Median {
        /**
         * Boxed, so an absent amount is null rather than 0.
         */
        private Float amount;

        public Float getAmount() {
            return amount;
        }
    }
}
