/*
 * Enum of two constants, vc and xdo, both lowercase names.
 */
package com.soltator.databasemanager.othermodels;

public enum PriceAvailabilityType {
    vc, xdo
}
