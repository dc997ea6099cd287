package com.soltator.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;

/** A text input layout that holds its edit text. */
public class TextInputLayoutWithEditText extends TextInputLayout {
    public TextInputLayoutWithEditText(Context context) {
        super(context);
    }

    public TextInputLayoutWithEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
