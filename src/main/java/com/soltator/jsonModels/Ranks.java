package com.soltator.jsonModels;

import java.util.List;

public class Ranks {
    private List<Rank> rankings;

    public List<Rank> getRankings() {
        return rankings;
    }
}
