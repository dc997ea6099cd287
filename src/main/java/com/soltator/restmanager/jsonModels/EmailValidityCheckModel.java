package com.soltator.restmanager.jsonModels;

public class EmailValidityCheckModel {
    public Suggestion suggestionModel;
    public String warning;
    public String error;
    public boolean valid;

    public static class Suggestion {
        public String message;
    }
}
