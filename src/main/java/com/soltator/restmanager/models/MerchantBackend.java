/*
 * A merchant: its id and status, readable only through getters, plus its name, country,
 * description, impressum and tos URLs, image and shipping options, which hold ice packs and
 * delivery instructions.
 */
package com.soltator.restmanager.models;

import java.io.Serializable;

public class MerchantBackend implements Serializable {
    private long id;
    private int status;
    public boolean hidden;
    public String impressum_url;
    public String name;
    public String description;
    public String country;
    public String tos_url;
    public WineImageBackend image;
    public ShippingOptionsBackend shipping_options;

    public long getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getCountry() {
        return country;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
