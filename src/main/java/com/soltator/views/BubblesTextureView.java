package com.soltator.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The bubbly backdrop of a band or page, in the colours of its scheme. */
public class BubblesTextureView extends View {
    public enum Scheme {
        CASH(0xFFD8EEE3), RUBY(0xFFF5D6DE), CASETTA(0xFFE4DAF2), GOLDEN(0xFFF6EACB);

        public final int color;

        Scheme(int color) {
            this.color = color;
        }
    }

    public BubblesTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScheme(Scheme scheme) {
        setBackgroundColor(scheme.color);
    }
}
