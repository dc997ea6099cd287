/*
 * A timed tap counter. restartGame zeroes the score and arms one delayed game-over task.
 * Touch-downs add a point while running, and at the deadline the flag drops and the optional
 * callback gets the score.
 */
package com.soltator.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** The bubble game: each tap pops a bubble for a point until the time is up; the callback gets the score. */
public class BubblesGameTextureView extends View {
    public interface GameStatusCallback {
        void onGameOver(int score);
    }

    public static final long GAME_MILLIS = 20000L;
    public GameStatusCallback callback;
    private int score;
    private boolean running;
    private final Runnable gameOver = () -> {
        running = false;
        if (callback != null) {
            callback.onGameOver(score);
        }
    };

    public BubblesGameTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void restartGame() {
        // Removing the pending game-over first means a restart mid-game gets a full new 20 seconds
        // instead of ending at the old deadline.
        removeCallbacks(gameOver);
        score = 0;
        running = true;
        postDelayed(gameOver, GAME_MILLIS);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (running && event.getAction() == MotionEvent.ACTION_DOWN) {
            score++;
            return true;
        }
        return super.onTouchEvent(event);
    }
}
