/*
 * Enum whose only value is DECLARED.
 */
package com.soltator.databasemanager.models;

public enum TypeOf {
    DECLARED
}
