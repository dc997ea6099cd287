package com.soltator.databasemanager.othermodels;

public enum UserVisibility {
    none
}
