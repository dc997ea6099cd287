package com.soltator.restmanager.jsonModels;

public class EmailValidityCheckModel {
    public Suggestion suggestionModel;
    public String warning;
    public String error;
    public boolean valid;
    /** Whether an account has this email: a known address signs in, a new one signs up. */
    public boolean exists;

    public static class Suggestion {
        public String message;
    }
}
