// Stand-in for the Stripe SDK's StripeIntent (the Stripe Android SDK is not served): the status of a
// payment or setup intent.
package com.stripe.android.model;

public interface StripeIntent {
    enum Status {
        RequiresPaymentMethod, RequiresConfirmation, RequiresAction, Processing, RequiresCapture, Canceled, Succeeded
    }
}
