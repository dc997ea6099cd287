package checkoutflow;

import com.soltator.checkout.activities.OrderSummaryBaseActivity;

import java.util.HashMap;

/** The address the checkout ships to, as the order body takes it: the form's shipping address, else its full address. */
public final class AddressPicker {
    private final OrderSummaryBaseActivity activity;

    public AddressPicker(OrderSummaryBaseActivity activity) {
        this.activity = activity;
    }

    public HashMap<String, String> getSelectedAddress() {
        return activity.checkoutForm.shippingAddress != null ? activity.checkoutForm.shippingAddress : activity.checkoutForm.fullAddress;
    }
}
