package com.soltator.marketsection.activities;

import payment.PaymentMethod;

/** A mixed case to buy (extra mixed_case); it is paid by card or Google Pay. */
public class MixedCaseActivity extends BaseMixedCaseActivity {
    public PaymentMethod paymentMethod;

    /** Picks how to pay; with pay the payment starts at once. */
    public void selectPaymentMethod(PaymentMethod method, boolean pay) {
        paymentMethod = method;
    }
}
