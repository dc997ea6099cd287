/*
 * Plain holder for one VINTAGE_STATISTICS row, filled by VintageStatisticsDao through the
 * all-fields constructor or the setters; every field is a nullable wrapper, so an SQL NULL column
 * comes back as null.
 */
package com.soltator.databasemanager.models;

/** Rating statistics of a vintage (the vintage id is the key). */
public class VintageStatistics {
    /**
     * Doubles as the primary key; VintageStatisticsDao sets it to the row id after an insert.
     */
    private Long id;
    private Float ratings_average;
    private Integer ratings_count;

    public VintageStatistics() {
    }

    public VintageStatistics(Long id, Float ratings_average, Integer ratings_count) {
        this.id = id;
        this.ratings_average = ratings_average;
        this.ratings_count = ratings_count;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Float getRatings_average() {
        return ratings_average;
    }

    public void setRatings_average(Float ratings_average) {
        this.ratings_average = ratings_average;
    }

    public Integer getRatings_count() {
        return ratings_count;
    }

    public void setRatings_count(Integer ratings_count) {
        this.ratings_count = ratings_count;
    }
}
