/*
 * One vintage's price availability: the vintage's id and its price.
 */
package com.soltator.restmanager.jsonModels;

public class PriceAvailabilityBackend {
    public MyVintage vintage;
    public PriceAvailabilityResponse.Price price;

    public static class MyVintage {
        public long id;
    }
}
