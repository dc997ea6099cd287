package com.soltator.restmanager.models;

import com.soltator.restmanager.jsonModels.PriceAvailabilityResponse;

public class MatchBackend {
    public VintageBackend vintage;
    /** The vintage's price, when it has one. */
    public PriceAvailabilityResponse.Price price;
}
