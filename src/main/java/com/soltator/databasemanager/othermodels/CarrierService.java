package com.soltator.databasemanager.othermodels;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** A shipping option of a cart, as the backend sends it. */
public class CarrierService implements Serializable {
    public String carrierServiceSystemId;
    public String carrierDisplayName;
    public String service_type;
    public Date promisedDeliveryDateFrom;
    public Date promisedDeliveryDateTo;
    public CartTotal cart_total;

    /** The cart's totals with this option. */
    public static class CartTotal implements Serializable {
        public BigDecimal shipping_amount;
    }
}
