/*
 * Holds one flag, correct, which stays false until set.
 */
package com.soltator.databasemanager.othermodels;

public class Option {
    public boolean correct;
}
