package com.soltator.restmanager.models;

import java.io.Serializable;

public class ShippingOptionsBackend implements Serializable {
    public IcePacksBackend ice_packs;
    public DeliveryInstructions deliveryInstructions;

    /** Whether the merchant takes delivery instructions (1: typed on the checkout itself). */
    public static class DeliveryInstructions implements Serializable {
        public Integer support;
    }
}
