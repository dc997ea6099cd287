package com.soltator.restmanager.models;

/** The years in which the user means to drink a wine. */
public class DrinkingWindowBackend {
    public int start_year;
    public int end_year;

    public int getStart_year() {
        return start_year;
    }

    public int getEnd_year() {
        return end_year;
    }
}
