package com.soltator.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/** The bubbles game of the taste profile; a restart starts a new round. */
public class BubblesGameTextureView extends TextureView {
    public int round;

    public interface GameStatusCallback {
    }

    public BubblesGameTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void restartGame() {
        round++;
    }
}
