/*
 * Three constants, none, pending and ignored, all with lowercase names.
 */
package com.soltator.databasemanager.othermodels;

public enum RequestStatusType {
    none, pending, ignored
}
