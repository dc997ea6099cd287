/*
 * A region with its parent and sub-regions as nested RegionBackend lists, its grape ids, and its
 * winery and wine counts.
 */
package com.soltator.restmanager.models;

import java.util.List;

public class RegionBackend {
    public long id;
    public String name;
    public List<RegionBackend> parentRegions;
    public List<RegionBackend> subRegions;
    public List<Long> grapes;
    public Statistics statistics;

    public static class Statistics {
        public int wineriesCount;
        public int winesCount;
    }
}
