package com.soltator.restmanager.models;

public class MatchBackend {
    public VintageBackend vintage;
}
