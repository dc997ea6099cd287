// Stand-in for Stripe's PaymentMethod (the Stripe Android SDK is not served): its billing details.
package com.stripe.android.model;

import java.util.Map;

public final class PaymentMethod {
    private PaymentMethod() {
    }

    public static final class BillingDetails {
        public final String name;
        public final String email;
        public final Map<String, String> address;

        public BillingDetails(String name, String email, Map<String, String> address) {
            this.name = name;
            this.email = email;
            this.address = address;
        }
    }
}
