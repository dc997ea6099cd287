package com.soltator.jsonModels.address;

import com.soltator.jsonModels.ShipTo;

public class AddressFormat {
    public DisplayFields display_fields;
    public ShipTo ship_to;
    public Prefill prefill;
}
