/*
 * Wraps an int; get builds a new instance on every call, so two types with one number are
 * different objects under ==.
 */
package com.soltator.databasemanager.othermodels;

/** A wine type, known by its number. */
public final class WineType implements java.io.Serializable {
    private final int number;

    private WineType(int number) {
        this.number = number;
    }

    public static WineType get(int number) {
        return new WineType(number);
    }

    public int number() {
        return number;
    }
}
