// Stand-in for the Stripe SDK's expiry date field (not served): "MM/YY" of this month or later is valid.
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Calendar;

public class ExpiryDateEditText extends StripeEditText {
    public ExpiryDateEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isDateValid() {
        String date = digits();
        if (date.length() != 4) {
            return false;
        }
        int month = Integer.parseInt(date.substring(0, 2));
        int year = 2000 + Integer.parseInt(date.substring(2));
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        return month >= 1 && month <= 12 && (year > thisYear || year == thisYear && month >= now.get(Calendar.MONTH) + 1);
    }
}
