/*
 * Wraps a Material text input around the card security code field. The constructor never sets the
 * public editText field, so getCvcEditText returns null until a caller assigns it.
 */
package com.soltator.checkout.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputLayout;

/** The card security code input of the payment form. */
public class CvcTextInputLayout extends TextInputLayout {
    public AppCompatEditText editText;

    public CvcTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppCompatEditText getCvcEditText() {
        return editText;
    }
}
