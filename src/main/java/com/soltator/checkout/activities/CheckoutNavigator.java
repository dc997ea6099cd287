package com.soltator.checkout.activities;

public final class CheckoutNavigator {
    /** Takes the result of a checkout step's screen. */
    public interface Listener {
        void onActivityResult(Object result);
    }
}
