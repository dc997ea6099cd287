/*
 * A market as an explore result gives it, holding only its currency.
 */
package com.soltator.restmanager.jsonModels;

public class MarketBackend {
    public String currency;
}
