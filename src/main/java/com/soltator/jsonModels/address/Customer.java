/*
 * A customer model with no fields; PrefillBase holds one.
 */
package com.soltator.jsonModels.address;

public class Customer {
}
