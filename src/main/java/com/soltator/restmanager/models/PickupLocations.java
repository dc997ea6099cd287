/*
 * The list of pickup locations an answer carries.
 */
package com.soltator.restmanager.models;

import java.util.List;

public class PickupLocations {
    public List<PickupLocation> pickupLocations;
}
