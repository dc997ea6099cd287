/*
 * A user's record of a vintage, with its review, image and drinking window, the window also
 * readable by getter.
 */
package com.soltator.restmanager.models;

public class UserVintageBackend {
    public long id;
    public VintageBackend vintage;
    public ReviewBackend review;
    public WineImageBackend image;
    public DrinkingWindowBackend drinking_window;

    public DrinkingWindowBackend getDrinkingWindow() {
        return drinking_window;
    }
}
