package com.soltator.databasemanager.othermodels;

/** A position in a ranking. */
public class RankingItem {
    public int rank;
}
