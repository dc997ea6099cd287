package com.soltator.restmanager.models;

import java.io.Serializable;
import java.util.Currency;

public class CheckoutPriceBackend implements Serializable {
    public long id;
    public long vintage_id;
    public long bottle_type_id;
    public float amount;
    public Currency currency;
    public String importer_address;
    public String producer_address;
}
