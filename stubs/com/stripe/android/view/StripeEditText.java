// Stand-in for the Stripe SDK's card form text field (not served): a text field that can be told to
// show its error state.
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class StripeEditText extends AppCompatEditText {
    public boolean shouldShowError;

    public StripeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShouldShowError(boolean show) {
        shouldShowError = show;
        refreshDrawableState();
    }

    /** The text's digits alone. */
    String digits() {
        return getText() == null ? "" : getText().toString().replaceAll("[^0-9]", "");
    }
}
