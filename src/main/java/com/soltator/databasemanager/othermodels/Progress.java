package com.soltator.databasemanager.othermodels;

/** A user's progress in an adventure. */
public class Progress {
    public ProgressStatus status;

    public enum ProgressStatus {
        STARTED, VOTED
    }
}
