package com.soltator.databasemanager.othermodels;

/** What an activity refers to besides its object. */
public class Context {
    public Parameters parameters;

    /** Ids of the level and style an activity refers to (0: none). */
    public static class Parameters {
        public long level_id;
        public long style_id;
    }
}
