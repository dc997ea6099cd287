/*
 * Enumerates acquisition sources; ORGANIC is its only constant.
 */
package com.soltator.jsonModels;

public enum AcquisitionSource {
    ORGANIC
}
