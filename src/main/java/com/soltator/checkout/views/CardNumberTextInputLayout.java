package com.soltator.checkout.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;
import com.stripe.android.model.CardBrand;
import com.stripe.android.view.CardNumberEditText;

/** The card number input of the payment form. */
public class CardNumberTextInputLayout extends TextInputLayout {
    public CardNumberEditText editText;

    public CardNumberTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardNumberEditText getCardNumberEditText() {
        return editText;
    }

    /** The brand of the number typed so far. */
    public CardBrand getBrand() {
        return CardBrand.fromCardNumber(editText != null && editText.getText() != null ? editText.getText().toString().replaceAll("[^0-9]", "") : null);
    }
}
