/*
 * Holds the criteria of one wine-explorer search as plain mutable fields, each with a getter and
 * setter, and has no query or persistence logic of its own. Every field is a boxed type or a list,
 * so null is the only "not set" marker, and a new instance has every criterion null. Lists are
 * stored and returned by reference, so the code that fills the object and the code that reads it
 * share the same list instances. Each taste attribute, such as acidity or tannin, is held as one
 * PairF rather than as two separate numbers.
 */
package com.soltator.databasemanager.models;

import com.soltator.models.PairF;

import java.util.ArrayList;

/** greenDAO entity (hand-written in the generator's shape). */
public class WineExplorerSearch {
    /**
     * Each list stays null until its setter runs. An empty list and null are different states, and
     * callers must tell them apart themselves.
     */
    private ArrayList<Long> wine_style_ids;
    private ArrayList<Long> region_ids;
    private ArrayList<Long> bottle_size_ids;
    /**
     * Written fully qualified because this package has its own WineType class, and the simple name
     * here would mean that one.
     */
    private ArrayList<com.soltator.databasemanager.othermodels.WineType> wine_types;
    private ArrayList<String> country_codes;
    private ArrayList<Long> grape_ids;
    private ArrayList<Long> food_pairing_ids;
    /**
     * A single Float rather than a range, unlike the price bounds and the PairF taste fields.
     */
    private Float average_rating;
    private ArrayList<Integer> wine_years;
    /**
     * wsa and wsa_year are independent fields, and nothing here ties setting one to setting the
     * other.
     */
    private Boolean wsa;
    private Integer wsa_year;
    private Boolean natural;
    /**
     * Either price bound may be null on its own, and no ordering between minimum and maximum is
     * enforced here.
     */
    private Float price_range_minimum;
    private Float price_range_maximum;
    /**
     * Kept as free text next to the price bounds, and no format is checked.
     */
    private String currency;
    private PairF acidity;
    private PairF fizziness;
    private PairF intensity;
    private PairF sweetness;
    private PairF tannin;

    public WineExplorerSearch() {
    }

    /**
     * Returns the stored list itself, so any change the caller makes to it changes this search.
     */
    public ArrayList<Long> getWine_style_ids() {
        return wine_style_ids;
    }

    /**
     * Keeps the caller's list by reference, so later edits to that list show up here.
     */
    public void setWine_style_ids(ArrayList<Long> wine_style_ids) {
        this.wine_style_ids = wine_style_ids;
    }

    public ArrayList<Long> getRegion_ids() {
        return region_ids;
    }

    public void setRegion_ids(ArrayList<Long> region_ids) {
        this.region_ids = region_ids;
    }

    public ArrayList<Long> getBottle_size_ids() {
        return bottle_size_ids;
    }

    public void setBottle_size_ids(ArrayList<Long> bottle_size_ids) {
        this.bottle_size_ids = bottle_size_ids;
    }

    public ArrayList<com.soltator.databasemanager.othermodels.WineType> getWine_types() {
        return wine_types;
    }

    public void setWine_types(ArrayList<com.soltator.databasemanager.othermodels.WineType> wine_types) {
        this.wine_types = wine_types;
    }

    public ArrayList<String> getCountry_codes() {
        return country_codes;
    }

    public void setCountry_codes(ArrayList<String> country_codes) {
        this.country_codes = country_codes;
    }

    public ArrayList<Long> getGrape_ids() {
        return grape_ids;
    }

    public void setGrape_ids(ArrayList<Long> grape_ids) {
        this.grape_ids = grape_ids;
    }

    public ArrayList<Long> getFood_pairing_ids() {
        return food_pairing_ids;
    }

    public void setFood_pairing_ids(ArrayList<Long> food_pairing_ids) {
        this.food_pairing_ids = food_pairing_ids;
    }

    public Float getAverage_rating() {
        return average_rating;
    }

    public void setAverage_rating(Float average_rating) {
        this.average_rating = average_rating;
    }

    public ArrayList<Integer> getWine_years() {
        return wine_years;
    }

    public void setWine_years(ArrayList<Integer> wine_years) {
        this.wine_years = wine_years;
    }

    public Boolean getWsa() {
        return wsa;
    }

    public void setWsa(Boolean wsa) {
        this.wsa = wsa;
    }

    public Integer getWsa_year() {
        return wsa_year;
    }

    public void setWsa_year(Integer wsa_year) {
        this.wsa_year = wsa_year;
    }

    public Boolean getNatural() {
        return natural;
    }

    public void setNatural(Boolean natural) {
        this.natural = natural;
    }

    public Float getPrice_range_minimum() {
        return price_range_minimum;
    }

    public void setPrice_range_minimum(Float price_range_minimum) {
        this.price_range_minimum = price_range_minimum;
    }

    public Float getPrice_range_maximum() {
        return price_range_maximum;
    }

    public void setPrice_range_maximum(Float price_range_maximum) {
        this.price_range_maximum = price_range_maximum;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public PairF getAcidity() {
        return acidity;
    }

    public void setAcidity(PairF acidity) {
        this.acidity = acidity;
    }

    public PairF getFizziness() {
        return fizziness;
    }

    public void setFizziness(PairF fizziness) {
        this.fizziness = fizziness;
    }

    public PairF getIntensity() {
        return intensity;
    }

    public void setIntensity(PairF intensity) {
        this.intensity = intensity;
    }

    public PairF getSweetness() {
        return sweetness;
    }

    public void setSweetness(PairF sweetness) {
        this.sweetness = sweetness;
    }

    public PairF getTannin() {
        return tannin;
    }

    public void setTannin(PairF tannin) {
        this.tannin = tannin;
    }
}
