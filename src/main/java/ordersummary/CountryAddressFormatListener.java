/*
 * Receives the shipping country's address format for the review order screen. Either outcome first
 * hides the loading state. A loaded format is stored on the activity before its review sheet is
 * shown; an error is passed on to the activity's address error handling with the checkout
 * listener.
 */
package ordersummary;

import com.soltator.jsonModels.address.AddressFormat;

import app.orders.ui.PendingCartItems;

/** The address format of the shipping country: the review is shown with it, a failure as an address error. */
public final class CountryAddressFormatListener implements PendingCartItems.AddressListener {
    public final CheckoutReviewOrderActivity.CheckoutListener listener;
    public final CheckoutReviewOrderActivity activity;
    public final String country;

    public CountryAddressFormatListener(CheckoutReviewOrderActivity.CheckoutListener listener, CheckoutReviewOrderActivity activity, String country) {
        this.listener = listener;
        this.activity = activity;
        this.country = country;
    }

    @Override
    public void onAddressLoaded(AddressFormat addressFormat) {
        activity.hideLoading();
        // Stored before showReviewOrderSheet runs, so the format is in place when the sheet is
        // opened.
        activity.addressFormat = addressFormat;
        activity.showReviewOrderSheet();
    }

    @Override
    public void onAddressError(String message) {
        activity.hideLoading();
        // Both the checkout listener and the activity are handed over, along with the message.
        CheckoutReviewOrderActivity.showAddressError(listener, activity, message);
    }
}
