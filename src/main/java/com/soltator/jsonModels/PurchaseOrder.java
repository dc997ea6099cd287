package com.soltator.jsonModels;

import com.soltator.databasemanager.othermodels.Address;
import com.soltator.restmanager.models.MerchantBackend;
import com.soltator.restmanager.models.PickupLocation;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Currency;
import java.util.List;

public class PurchaseOrder {
    public String id;
    public Status status;
    public Tokens tokens;
    public Currency currency_code;
    public List<PurchaseItem> items;
    public boolean items_tax_included;
    public boolean shipping_tax_included;
    public BigDecimal items_total_sum;
    public BigDecimal items_tax_sum;
    public BigDecimal items_shipping_sum;
    public BigDecimal shipping_tax;
    public BigDecimal coupon_discount_sum;
    public BigDecimal coupon_discount_tax;
    public BigDecimal order_discount;
    public MerchantBackend merchant;
    public Shipping shipping;
    public Shipping billing;
    public PickupLocation pickup_location_details;

    /** The per-status tokens that allow changing the order's status. */
    public static class Tokens {
        public String Cancelled;
    }

    public static class Shipping implements Serializable {
        public String email;
        public Address address;
    }
}
