/*
 * A text view for prices. Each setter passes an amount and currency to d_2.f and shows what comes
 * back, and reset clears the text.
 */
package com.soltator.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.soltator.restmanager.models.CartBackend;

import java.util.Currency;

/** A price in its currency, as the locale writes it. */
public class FancyPriceView extends AppCompatTextView {
    public FancyPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPrice(float amount, Currency currency) {
        setText(androidx.activity.result.d_2.f(amount, currency));
    }

    /** The cart's total. */
    public void setPrice(CartBackend cart) {
        // The cart total is narrowed to float, which holds only about seven significant digits.
        setPrice(cart.total_amount.floatValue(), cart.currency);
    }

    public void reset() {
        setText(null);
    }
}
