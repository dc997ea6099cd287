// Stand-in for the Stripe SDK's card number field (not served): a number of 12 to 19 digits that
// passes the Luhn check is valid.
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;

public class CardNumberEditText extends StripeEditText {
    public CardNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isCardNumberValid() {
        String number = digits();
        if (number.length() < 12 || number.length() > 19) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }
}
