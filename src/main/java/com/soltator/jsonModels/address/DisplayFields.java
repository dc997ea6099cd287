/*
 * Wraps the billing display settings of an address format.
 */
package com.soltator.jsonModels.address;

public class DisplayFields {
    public Billing billing;
}
