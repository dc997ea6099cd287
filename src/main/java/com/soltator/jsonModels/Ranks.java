/*
 * A list of Rank entries and a description, both exposed read-only through getters.
 */
package com.soltator.jsonModels;

import java.util.List;

public class Ranks {
    private List<Rank> rankings;
    private String description;

    public List<Rank> getRankings() {
        return rankings;
    }

    public String getDescription() {
        return description;
    }
}
