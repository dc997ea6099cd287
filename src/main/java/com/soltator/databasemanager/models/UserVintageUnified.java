package com.soltator.databasemanager.models;

/** greenDAO entity (hand-written in the generator's shape). */
public class UserVintageUnified {

    public UserVintageUnified() {
    }

    /** Column names of the unified user-vintage query. */
    public static final class CustomColumns {
        public static final String COUNTRY_CODE = "COUNTRY_CODE";
    }
}
