package com.soltator.databasemanager.othermodels;

import java.util.Date;

/** A challenge of an adventure. */
public class Challenge {
    public Long id;
    public Date completedDate;
    public int answersRequired;

    /** What the user does to meet a challenge. */
    public enum Action {
        RATE
    }
}
