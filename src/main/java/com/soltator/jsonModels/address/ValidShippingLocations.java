/*
 * Lists valid shipping countries as a field list entry.
 */
package com.soltator.jsonModels.address;

public class ValidShippingLocations {
    public FieldListEntry country;
}
