package com.soltator.databasemanager.othermodels;

/** A postal address as the backend sends it. */
public class Address {
    public String country;
    public String state;
    public String zip;

    /** The state code that the backend takes for a stored state (as the user chose it), or null. */
    public static String getStateCode(String state, android.content.res.Resources resources) {
        return state == null || state.trim().isEmpty() ? null : state.trim().toLowerCase(java.util.Locale.US);
    }
}
