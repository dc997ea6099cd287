/*
 * Defines a single source value, RATINGS, with no fields or behavior.
 */
package com.soltator.databasemanager.models;

public enum Source {
    RATINGS
}
