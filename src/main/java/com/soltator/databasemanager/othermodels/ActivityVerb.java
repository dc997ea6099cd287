/*
 * Two constants whose lowercase names are also their name() strings.
 */
package com.soltator.databasemanager.othermodels;

public enum ActivityVerb {
    reviewed, recommended
}
