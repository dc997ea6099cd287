/*
 * Names three object kinds, STYLE, REGION and GRAPE, with no fields.
 */
package com.soltator.databasemanager.models;

public enum ObjectTypeId {
    STYLE, REGION, GRAPE
}
