package com.soltator.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The bubbly backdrop of a band or page, in the colours of its scheme. */
public class BubblesTextureView extends View {
    public enum Scheme {
        CASH(0xFF2E7D5B), RUBY(0xFF8E1B3A), CASETTA(0xFF5B3A8E), GOLDEN(0xFFC8962E);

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
