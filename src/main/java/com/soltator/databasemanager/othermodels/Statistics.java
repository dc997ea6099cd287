/*
 * Rating average, count and status; boxed types let either number be null.
 */
package com.soltator.databasemanager.othermodels;

import com.soltator.databasemanager.models.StatisticsStatus;

/** Rating statistics. */
public class Statistics {
    public Float ratingsAverage;
    public Integer ratingsCount;
    public StatisticsStatus status;
}
