// Stand-in for the Stripe SDK's card brand (not served): the brand a card number starts with, and the
// length of its security code (4 digits for American Express, else 3).
package com.stripe.android.model;

public enum CardBrand {
    AmericanExpress, Visa, MasterCard, Unknown;

    public static CardBrand fromCardNumber(String number) {
        if (number == null) {
            return Unknown;
        }
        if (number.startsWith("34") || number.startsWith("37")) {
            return AmericanExpress;
        }
        if (number.startsWith("4")) {
            return Visa;
        }
        if (number.startsWith("5") || number.startsWith("2")) {
            return MasterCard;
        }
        return Unknown;
    }

    public boolean isValidCvc(String cvc) {
        return cvc.matches(this == AmericanExpress ? "[0-9]{4}" : "[0-9]{3}");
    }
}
