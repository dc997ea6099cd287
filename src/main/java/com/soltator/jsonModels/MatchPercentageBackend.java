/*
 * A match percentage as an int with a free-form status string.
 */
package com.soltator.jsonModels;

public class MatchPercentageBackend {
    public int matchPercentage;
    public String status;
}
