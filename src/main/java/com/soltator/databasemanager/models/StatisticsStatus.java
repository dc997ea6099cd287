/*
 * Defines a single status value, BELOW_THRESHOLD, and nothing else.
 */
package com.soltator.databasemanager.models;

public enum StatisticsStatus {
    BELOW_THRESHOLD
}
