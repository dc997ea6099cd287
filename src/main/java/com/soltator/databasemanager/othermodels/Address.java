package com.soltator.databasemanager.othermodels;

public class Address {
    public String zip;
    public String country;
    public String state;
}
