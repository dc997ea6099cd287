package com.soltator.jsonModels;

import java.util.List;

import winesearch.WineSearchLoader;

/** The answer to a search request (same id): the wines found, each with its vintages. */
public class WebSocketSearchResponse {
    public String id;
    public List<WineSearchLoader.SearchResultItem> results;
}
