package com.soltator.wine_adventure.models;

/** The quiz band of an adventure chapter: which adventure and chapter the quiz belongs to. */
public class TakeQuizBand {
    public Long adventureId;
    public Long chapterId;
    public String challenge;
}
