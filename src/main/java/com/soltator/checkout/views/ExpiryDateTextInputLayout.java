/*
 * Wraps a Material text input around the card expiry date field. The constructor leaves the public
 * editText field unset, so getExpiryEditText returns null until a caller assigns one.
 */
package com.soltator.checkout.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;
import com.stripe.android.view.ExpiryDateEditText;

/** The card expiry input of the payment form. */
public class ExpiryDateTextInputLayout extends TextInputLayout {
    public ExpiryDateEditText editText;

    public ExpiryDateTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpiryDateEditText getExpiryEditText() {
        return editText;
    }
}
