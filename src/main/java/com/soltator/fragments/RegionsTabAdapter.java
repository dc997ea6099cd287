package com.soltator.fragments;

/** What the screen hosting the review actions implements; the actions list hands it to its adapter. */
public interface RegionsTabAdapter {
    /** The "where did you drink it" row was tapped. */
    void onFirstOptionClicked();

    /** The "what did you pay" row was tapped. */
    void onSecondOptionClicked();
}
