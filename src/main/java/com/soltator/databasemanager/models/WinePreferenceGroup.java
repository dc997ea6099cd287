/*
 * Two constant labels for grouping wine preferences, carrying no values.
 */
package com.soltator.databasemanager.models;

public enum WinePreferenceGroup {
    WINE_TYPES, INTERESTED
}
