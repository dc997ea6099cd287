package com.soltator.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;

/** The bubbles game screen. */
public class BubbleGameFragment extends Fragment {
    private Binding binding;

    public static final class Binding {
        public final View gameView;
        public final View playButton;
        public final View playAgainButton;
        public final View titleText;
        public final View scoreText;

        public Binding(View gameView, View playButton, View playAgainButton, View titleText, View scoreText) {
            this.gameView = gameView;
            this.playButton = playButton;
            this.playAgainButton = playAgainButton;
            this.titleText = titleText;
            this.scoreText = scoreText;
        }
    }

    public Binding getBinding() {
        return binding;
    }

    public void setBinding(Binding binding) {
        this.binding = binding;
    }
}
