// Stand-in for the Stripe SDK's address element callback (not served).
package com.stripe.android.paymentsheet.addresselement;

public interface AddressLauncherResultCallback {
    void onAddressLauncherResult(AddressLauncherResult result);
}
