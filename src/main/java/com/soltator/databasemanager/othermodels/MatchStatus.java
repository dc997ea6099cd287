/*
 * Two constants, Matched and Failed, both with capitalised names.
 */
package com.soltator.databasemanager.othermodels;

public enum MatchStatus {
    Matched, Failed
}
