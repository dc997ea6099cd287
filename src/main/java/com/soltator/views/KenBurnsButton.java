/*
 * An AppCompat button subclass with no behaviour of its own, referable by type in layouts.
 */
package com.soltator.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/** The club screens' call-to-action button. */
public class KenBurnsButton extends AppCompatButton {
    public KenBurnsButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
