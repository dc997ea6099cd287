package app.checkout;

import androidx.fragment.app.Fragment;

import com.soltator.databasemanager.othermodels.CarrierService;

import ordersummary.CheckoutReviewOrderActivity;

/** The checkout's shipping step: the carrier service picked, and a pickup location for it. */
public class ShippingMethodFragment extends Fragment {
    public CarrierService carrierService;

    /** Ships the order to the pickup location through the checkout screen's cart. */
    public void selectPickupLocation(String carrierServiceSystemId, String locationId) {
        ((CheckoutReviewOrderActivity) requireActivity()).updateCartShipping(carrierServiceSystemId, locationId);
    }
}
