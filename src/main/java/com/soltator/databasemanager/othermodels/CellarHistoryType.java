/*
 * Single constant, add; renaming it changes its name() value.
 */
package com.soltator.databasemanager.othermodels;

public enum CellarHistoryType {
    add
}
