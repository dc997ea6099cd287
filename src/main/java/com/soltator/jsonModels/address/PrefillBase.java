/*
 * An address as a string map, plus a Customer.
 */
package com.soltator.jsonModels.address;

import java.util.HashMap;

public class PrefillBase {
    public HashMap<String, String> address;
    public Customer customer;
}
