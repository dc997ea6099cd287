/*
 * Holds one GRAPE_TO_WINE row as a nullable row id and a nullable grape id. GrapeToWineDao builds
 * it from cursor rows and writes it back through these accessors.
 */
package com.soltator.databasemanager.models;

/** greenDAO entity (hand-written in the generator's shape). */
public class GrapeToWine {
    private Long id;
    private Long grapeId;

    public GrapeToWine() {
    }

    public GrapeToWine(Long id, Long grapeId) {
        this.id = id;
        this.grapeId = grapeId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getGrapeId() {
        return grapeId;
    }

    public void setGrapeId(Long grapeId) {
        this.grapeId = grapeId;
    }
}
