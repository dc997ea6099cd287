/*
 * A checkout price with its own id, its vintage and bottle type ids, and importer and producer
 * addresses.
 */
package com.soltator.restmanager.models;

import com.soltator.databasemanager.othermodels.CheckoutPrice;

import java.io.Serializable;

public class CheckoutPriceBackend extends CheckoutPrice implements Serializable {
    public long id;
    public long vintage_id;
    public long bottle_type_id;
    public String importer_address;
    public String producer_address;
}
