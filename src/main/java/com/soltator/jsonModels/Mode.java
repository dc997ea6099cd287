/*
 * Two modes, LISTED and PERSISTED, with no behaviour attached.
 */
package com.soltator.jsonModels;

public enum Mode {
    LISTED, PERSISTED
}
