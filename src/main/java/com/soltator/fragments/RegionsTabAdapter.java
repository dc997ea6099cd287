package com.soltator.fragments;

/** What the screen hosting the review actions implements; the actions list hands it to its adapter. */
public interface RegionsTabAdapter {
}
