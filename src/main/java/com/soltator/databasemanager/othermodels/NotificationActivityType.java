/*
 * Single-constant enum whose one value is ACOMMENT, in capitals.
 */
package com.soltator.databasemanager.othermodels;

public enum NotificationActivityType {
    ACOMMENT
}
