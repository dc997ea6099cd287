/*
 * An address form's fields, billing display groups, ship-to fields and prefilled values.
 */
package com.soltator.jsonModels.address;

import com.soltator.jsonModels.ShipTo;

public class AddressFormat {
    /** The form's fields by key. */
    public java.util.HashMap<String, Field> fields;
    public DisplayFields display_fields;
    public ShipTo ship_to;
    public Prefill prefill;
}
