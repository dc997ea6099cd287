// Stand-in for Stripe's PaymentMethodCreateParams (the Stripe Android SDK is not served): a card with
// the billing details a payment method is created from.
package com.stripe.android.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Keeps just a card number and billing details; the Stripe SDK's params also carry expiry and
 * security code and are parcelable.
 */
public final class PaymentMethodCreateParams {
    public final Card card;
    public final PaymentMethod.BillingDetails billingDetails;

    private PaymentMethodCreateParams(Card card, PaymentMethod.BillingDetails billingDetails) {
        this.card = card;
        this.billingDetails = billingDetails;
    }

    public static PaymentMethodCreateParams create(Card card, PaymentMethod.BillingDetails billingDetails) {
        return new PaymentMethodCreateParams(card, billingDetails);
    }

    public static final class Card implements Parcelable {
        public final String number;

        public Card(String number) {
            this.number = number;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(number);
        }

        public static final Creator<Card> CREATOR = new Creator<Card>() {
            @Override
            public Card createFromParcel(Parcel source) {
                return new Card(source.readString());
            }

            @Override
            public Card[] newArray(int size) {
                return new Card[size];
            }
        };
    }
}
