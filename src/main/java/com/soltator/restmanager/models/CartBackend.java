/*
 * A cart as the cart calls answer it: one merchant, its items, money totals as BigDecimal in the
 * cart's currency, the shipping destination and choices, and the carrier services and pickup
 * location that go with them.
 */
package com.soltator.restmanager.models;

import com.soltator.databasemanager.othermodels.CarrierService;
import com.soltator.databasemanager.othermodels.Coupon;
import java.math.BigDecimal;
import java.util.Currency;
import java.util.List;

public class CartBackend {
    public long id;
    public long merchant_id;
    public MerchantBackend merchant;
    public List<CartItemBackend> items;
    public Currency currency;
    public BigDecimal total_amount;
    public BigDecimal shipping_amount;
    public int total_bottle_count;
    public Coupon coupon_discount;
    public String shipping_country;
    public String shipping_state;
    public String shipping_zip;
    /**
     * Boxed like PutCartBody.ice_pack, so a cart can carry no ice pack choice at all.
     */
    public Boolean ice_pack;
    public List<CarrierService> carrier_service_details;
    public PickupLocation pickup_location_details;
    public boolean delivery_instructions_required;
    /** The shipping service chosen among carrier_service_details. */
    public String carrier_service_system_id;

    public boolean isDeliveryInstructionsRequired() {
        return delivery_instructions_required;
    }
}
