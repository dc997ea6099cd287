/*
 * An explore answer: the total matched, one page of matches, facet counts and the market.
 */
package com.soltator.restmanager.models;

import com.soltator.restmanager.jsonModels.MarketBackend;
import java.util.List;

public class ExploreResult {
    public int records_matched;
    public List<MatchBackend> matches;
    public Facets facets;
    public MarketBackend market;
}
