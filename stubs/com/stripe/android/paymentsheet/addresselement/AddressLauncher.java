// Stand-in for the Stripe SDK's address element launcher (not served): the result goes to the
// callback (b).
package com.stripe.android.paymentsheet.addresselement;

public final class AddressLauncher {
    public static void b(AddressLauncherResultCallback callback, AddressLauncherResult result) {
        callback.onAddressLauncherResult(result);
    }
}
