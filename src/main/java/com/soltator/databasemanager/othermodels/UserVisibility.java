/*
 * Three constants, all, authorized and none, each in lowercase.
 */
package com.soltator.databasemanager.othermodels;

public enum UserVisibility {
    all, authorized, none
}
