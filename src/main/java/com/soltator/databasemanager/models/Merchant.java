/*
 * Mutable merchant record with an id, name, country, Integer status and tos_url, filled by
 * MerchantDao through the five-argument constructor and setters. Every field is a boxed type or
 * String, so each may be null, and a null is stored as SQL NULL.
 */
package com.soltator.databasemanager.models;

/** greenDAO entity (hand-written in the generator's shape). */
public class Merchant {
    private Long id;
    private String name;
    private String country;
    /**
     * Boxed so that a missing status stays null instead of becoming 0 when read back.
     */
    private Integer status;
    public String tos_url;

    public Merchant() {
    }

    public Merchant(Long id, String name, String country, Integer status, String tos_url) {
        this.id = id;
        this.name = name;
        this.country = country;
        this.status = status;
        this.tos_url = tos_url;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getTos_url() {
        return tos_url;
    }

    public void setTos_url(String tos_url) {
        this.tos_url = tos_url;
    }
}
