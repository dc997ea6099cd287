/*
 * A pickup point: its id, name and map location.
 */
package com.soltator.restmanager.models;

import java.io.Serializable;

public class PickupLocation implements Serializable {
    public String id;
    public String name;
    public Location location;
}
