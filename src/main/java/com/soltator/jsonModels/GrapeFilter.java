/*
 * Enumerates grape filters; VARIETAL is its only constant.
 */
package com.soltator.jsonModels;

public enum GrapeFilter {
    VARIETAL
}
