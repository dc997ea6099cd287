// Stand-in for the Stripe SDK's phone number formatter (not served); only its Metadata, which
// android/support/v4/media/d_2 builds.
package com.stripe.android.ui.core.elements;

public final class PhoneNumberFormatter {
    /** The three strings that describe one region's phone numbers, in the order given. */
    public static final class Metadata {
        public final String first;
        public final String second;
        public final String third;

        public Metadata(String first, String second, String third) {
            this.first = first;
            this.second = second;
            this.third = third;
        }
    }
}
