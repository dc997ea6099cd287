/*
 * A serializable order with its creation date, items, sums, carrier and shipping.
 * allows_shipping_upgrade is a boxed Boolean, so it can be null.
 */
package com.soltator.jsonModels;

import com.soltator.databasemanager.othermodels.CarrierService;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Currency;
import java.util.Date;
import java.util.List;

public class PurchaseOrderFull implements Serializable {
    public String id;
    public Status status;
    public Date created_at;
    public Currency currency_code;
    public List<PurchaseItem> items;
    public BigDecimal items_total_sum;
    public BigDecimal items_tax_sum;
    public BigDecimal items_shipping_sum;
    public Boolean allows_shipping_upgrade;
    public String pay_confirm_url;
    public CarrierService carrier;
    /**
     * Reuses PurchaseOrder's Shipping, which is Serializable.
     */
    public PurchaseOrder.Shipping shipping;
}
