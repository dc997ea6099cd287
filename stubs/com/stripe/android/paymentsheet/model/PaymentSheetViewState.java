// Stand-in for the Stripe SDK's PaymentSheetViewState (the Stripe Android SDK is not served): the sheet's
// state, ready or processing.
package com.stripe.android.paymentsheet.model;

public enum PaymentSheetViewState {
    Ready, StartProcessing, FinishProcessing
}
