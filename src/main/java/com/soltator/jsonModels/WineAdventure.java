package com.soltator.jsonModels;

public class WineAdventure {
    public static class ProgressBackend {
    }
}
