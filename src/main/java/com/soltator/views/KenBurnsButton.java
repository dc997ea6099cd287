package com.soltator.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/** The wine club's join button over a slowly panning picture. */
public class KenBurnsButton extends AppCompatButton {
    public KenBurnsButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
