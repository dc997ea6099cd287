package com.soltator.wine_adventure.fragments;

import androidx.fragment.app.Fragment;

import adventure.AdventureScene;

/** One chapter of a wine adventure, drawn in its scene. */
public class WineAdventureChapterFragment extends Fragment {
    public AdventureScene scene;
}
