package com.soltator.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view whose text may carry spans (links, styles). */
public class SpannableTextView extends AppCompatTextView {
    public SpannableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
