package com.soltator.views;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

/** The logo of the logo game; reset puts it back where the game starts. */
public class LogoGameView extends AppCompatImageView {
    public LogoGameView(Context context) {
        super(context);
    }

    public void resetLogo() {
        animate().cancel();
        setTranslationX(0f);
        setTranslationY(0f);
        setRotation(0f);
        setScaleX(1f);
        setScaleY(1f);
    }
}
