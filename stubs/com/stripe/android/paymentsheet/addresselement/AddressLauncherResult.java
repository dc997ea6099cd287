// Stand-in for the Stripe SDK's address element result (not served).
package com.stripe.android.paymentsheet.addresselement;

public abstract class AddressLauncherResult {
    public static final class Canceled extends AddressLauncherResult {
    }
}
