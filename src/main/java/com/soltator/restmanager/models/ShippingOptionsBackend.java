package com.soltator.restmanager.models;

import java.io.Serializable;

public class ShippingOptionsBackend implements Serializable {
    public IcePacksBackend ice_packs;
}
