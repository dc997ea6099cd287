/*
 * Holds one ADVENTURE row for AdventureDao. The key is a nullable Long, but progress is a
 * primitive int, so it can't be null and is 0 after the empty constructor.
 */
package com.soltator.databasemanager.models;

/** greenDAO entity (hand-written in the generator's shape). */
public class Adventure {
    public Long id;
    public int completedProgress;

    public Adventure() {
    }

    public Adventure(Long id, int completedProgress) {
        this.id = id;
        this.completedProgress = completedProgress;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getCompletedProgress() {
        return completedProgress;
    }

    public void setCompletedProgress(int completedProgress) {
        this.completedProgress = completedProgress;
    }
}
