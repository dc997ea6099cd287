/*
 * Carries one wine style's numeric id, name and seo_name as nullable fields. The id is the table
 * key, and WineStyleDao sets it to the row id after an insert.
 */
package com.soltator.databasemanager.models;

/** greenDAO entity (hand-written in the generator's shape). */
public class WineStyle {
    private Long id;
    private String name;
    private String seo_name;

    public WineStyle() {
    }

    public WineStyle(Long id, String name, String seo_name) {
        this.id = id;
        this.name = name;
        this.seo_name = seo_name;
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

    public String getSeo_name() {
        return seo_name;
    }

    public void setSeo_name(String seo_name) {
        this.seo_name = seo_name;
    }
}
