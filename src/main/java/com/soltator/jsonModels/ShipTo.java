/*
 * The ship_to part of AddressFormat: a list of field strings.
 */
package com.soltator.jsonModels;

import java.io.Serializable;
import java.util.List;

public class ShipTo implements Serializable {
    public List<String> fields;
}
