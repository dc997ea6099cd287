package com.soltator.databasemanager.othermodels;

/** A postal address as the backend sends it. */
public class Address {
    public String country;
}
