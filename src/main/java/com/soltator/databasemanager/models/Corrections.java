/*
 * Holds one CORRECTIONS row for CorrectionsDao: a Long key plus a vintage year, wine name, winery
 * name and wine type id, each of them nullable. The vintage year is a String and is stored in a
 * TEXT column, not as a number. The five-argument constructor takes values in column order and is
 * the one readEntity calls.
 */
package com.soltator.databasemanager.models;

/** greenDAO entity (hand-written in the generator's shape). */
public class Corrections {
    private Long id;
    private String vintage_year;
    private String wine_name;
    private String winery_name;
    /**
     * Integer, not int, so a missing type id reads back as null rather than 0.
     */
    private Integer wine_type_id;

    public Corrections() {
    }

    public Corrections(Long id, String vintage_year, String wine_name, String winery_name, Integer wine_type_id) {
        this.id = id;
        this.vintage_year = vintage_year;
        this.wine_name = wine_name;
        this.winery_name = winery_name;
        this.wine_type_id = wine_type_id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getVintage_year() {
        return vintage_year;
    }

    public void setVintage_year(String vintage_year) {
        this.vintage_year = vintage_year;
    }

    public String getWine_name() {
        return wine_name;
    }

    public void setWine_name(String wine_name) {
        this.wine_name = wine_name;
    }

    public String getWinery_name() {
        return winery_name;
    }

    public void setWinery_name(String winery_name) {
        this.winery_name = winery_name;
    }

    public Integer getWine_type_id() {
        return wine_type_id;
    }

    public void setWine_type_id(Integer wine_type_id) {
        this.wine_type_id = wine_type_id;
    }
}
