// Stand-in for the Stripe SDK's PaymentSheetActivity (the Stripe Android SDK is not served): the payment
// sheet screen; its observers (obfuscated names) keep the processing flag and the view state.
package com.stripe.android.paymentsheet;

import androidx.appcompat.app.AppCompatActivity;

import com.stripe.android.paymentsheet.model.PaymentSheetViewState;

import paymentsheet.PaymentSheetHost;

public class PaymentSheetActivity extends AppCompatActivity implements PaymentSheetHost {
    public Boolean processing;
    public PaymentSheetViewState viewState;

    public static void S2(PaymentSheetActivity activity, Boolean processing) {
        activity.processing = processing;
    }

    public static void Y2(PaymentSheetHost host, PaymentSheetViewState state) {
        ((PaymentSheetActivity) host).viewState = state;
    }
}
