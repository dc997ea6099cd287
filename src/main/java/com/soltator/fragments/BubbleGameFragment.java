/*
 * Builds the game screen in code as a FrameLayout that holds the game view under a panel with a
 * title, a score, a play button and a play-again button. Game events reach this fragment through a
 * CallbackDispatcher set on the game's public callback field, and both buttons share one
 * DispatchingClickListener id. The single Binding keeps the current widgets, so code reached
 * through those dispatchers can switch their visibility.
 */
package com.soltator.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.soltator.views.BubblesGameTextureView;
import com.soltator.views.KenBurnsButton;

import app.callbacks.CallbackDispatcher;
import app.camera.DispatchingClickListener;

/** The store page's hidden bubble game: play, see the score, play again. */
public class BubbleGameFragment extends Fragment {
    /**
     * The widgets are typed as View; the fields are null until onCreateView runs and are
     * overwritten each time it runs.
     */
    public static final class Binding {
        public View gameView;
        public View playButton;
        public View playAgainButton;
        public View titleText;
        public View scoreText;
    }

    /**
     * One Binding lasts the fragment's whole life; only its fields change with each new view.
     */
    private final Binding binding = new Binding();

    public Binding getBinding() {
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(requireContext());
        BubblesGameTextureView game = new BubblesGameTextureView(requireContext(), null);
        game.callback = new CallbackDispatcher(this, 0);
        // In the first state the game, the score and play-again are hidden, so only the title and
        // play button show.
        game.setVisibility(View.GONE);
        LinearLayout panel = new LinearLayout(requireContext());
        panel.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(requireContext());
        TextView score = new TextView(requireContext());
        score.setVisibility(View.GONE);
        KenBurnsButton play = new KenBurnsButton(requireContext(), null);
        play.setText(android.R.string.ok);
        play.setOnClickListener(new DispatchingClickListener(this, 10));
        KenBurnsButton again = new KenBurnsButton(requireContext(), null);
        again.setText(android.R.string.ok);
        again.setVisibility(View.GONE);
        // Uses the same id as the play button, so a click on either button goes to the same
        // handling.
        again.setOnClickListener(new DispatchingClickListener(this, 10));
        panel.addView(title);
        panel.addView(score);
        panel.addView(play);
        panel.addView(again);
        // The panel is added after the game, so the FrameLayout draws it on top.
        root.addView(game);
        root.addView(panel);
        binding.gameView = game;
        binding.titleText = title;
        binding.scoreText = score;
        binding.playButton = play;
        binding.playAgainButton = again;
        return root;
    }
}
