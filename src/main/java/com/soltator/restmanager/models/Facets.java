/*
 * Counts per value for each explore filter: countries, grapes, styles, regions, bottle sizes,
 * merchants, years, foods and types.
 */
package com.soltator.restmanager.models;

public class Facets {
    public Facet country_codes;
    public Facet grape_ids;
    public Facet wine_style_ids;
    public Facet region_ids;
    public Facet bottle_size_ids;
    public Facet merchant_ids;
    public Facet wine_years;
    public Facet food_ids;
    public Facet wine_type_ids;
}
