/*
 * Plain mutable holder for one match-score row, made of an id, a float percentage and a status
 * string. MatchPercentageDao fills it through the three-argument constructor and reads it back
 * through the getters.
 */
package com.soltator.databasemanager.models;

/** The match of a vintage to the signed-in user (the vintage id is the key). */
public class MatchPercentage {
    private Long id;
    /**
     * A primitive float, so an unset value is 0.0f rather than null, which matches the NOT NULL
     * REAL column it is stored in.
     */
    private float matchPercentage;
    private String status;

    public MatchPercentage() {
    }

    public MatchPercentage(Long id, float matchPercentage, String status) {
        this.id = id;
        this.matchPercentage = matchPercentage;
        this.status = status;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public float getMatchPercentage() {
        return matchPercentage;
    }

    public void setMatchPercentage(float matchPercentage) {
        this.matchPercentage = matchPercentage;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
