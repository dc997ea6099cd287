package com.soltator.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;

/** A text input layout that holds its edit text. */
public class TextInputLayoutWithEditText extends TextInputLayout {
    public TextInputLayoutWithEditText(Context context) {
        super(context);
    }

    public TextInputLayoutWithEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Back to the normal look after an error: hint and box in the smoke colour. */
    /** The text typed in. */
    public String getText() {
        return getEditText() == null ? "" : getEditText().getText().toString();
    }

    public void setSmokeColor() {
        ColorStateList smoke = ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.smoke));
        setDefaultHintTextColor(smoke);
        setBoxStrokeColorStateList(smoke);
    }
}
