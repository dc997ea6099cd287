/*
 * The median price that the value_for_money call answers for a wine.
 */
package com.soltator.restmanager.models;

public class StyleMedianPriceBackend {
    public float median;
}
