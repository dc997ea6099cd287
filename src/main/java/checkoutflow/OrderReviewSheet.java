/*
 * Fills the checkout's review section from the cart, the pickup location and the address form.
 * show and bind make the view visible and call refresh, which writes the address line. When the
 * review rows exist in the layout, refresh also writes the zip, the chosen shipping service and
 * whether delivery instructions can be chosen. cart is mutable, so callers can swap it and call
 * refresh again, and hideDeliveryInstructions takes effect only at the next refresh.
 */
package checkoutflow;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.checkout.state.CheckoutForm;
import app.orders.ui.AppConfig;

import com.google.android.material.textfield.TextInputLayout;
import com.soltator.checkout.R;
import com.soltator.databasemanager.othermodels.CarrierService;
import com.soltator.jsonModels.address.AddressFormat;
import com.soltator.restmanager.models.CartBackend;
import com.soltator.restmanager.models.PickupLocation;

import java.util.HashMap;

/** The review part of the checkout: where the order goes and the delivery instructions. */
public final class OrderReviewSheet {
    public final Activity activity;
    public final String country;
    public final String currency;
    public CartBackend cart;
    public final PickupLocation pickupLocation;
    public final AddressFormat addressFormat;
    public final View view;
    public final CheckoutForm form;
    public final String source;
    public final boolean showDeliveryInstructions;
    public final AppConfig appConfig;
    public final TextInputLayout deliveryInstructionsInput;
    /** Set by screens that only show the order (the confirmation): no delivery instructions input. */
    public boolean hideDeliveryInstructions;

    public OrderReviewSheet(Activity activity, String country, String currency, CartBackend cart, PickupLocation pickupLocation, AddressFormat addressFormat,
            View view, CheckoutForm form, String source, boolean showDeliveryInstructions, AppConfig appConfig) {
        this.activity = activity;
        this.country = country;
        this.currency = currency;
        this.cart = cart;
        this.pickupLocation = pickupLocation;
        this.addressFormat = addressFormat;
        this.view = view;
        this.form = form;
        this.source = source;
        this.showDeliveryInstructions = showDeliveryInstructions;
        this.appConfig = appConfig;
        deliveryInstructionsInput = view.findViewById(R.id.delivery_instructions_input);
    }

    public void show(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        refresh();
    }

    /** Shows the sheet filled in; the flag is the caller's editable state, which this read-only sheet doesn't use. */
    public void bind(boolean editable) {
        show(true);
    }

    public void refresh() {
        String address = getDisplayAddress();
        // Instructions show only when all four hold: not hidden, enabled by the caller, a cart
        // exists and that cart requires them. On the next line, an empty address shows the
        // add-address prompt only when showDeliveryInstructions is true; otherwise the address
        // line is left blank.
        boolean instructions = !hideDeliveryInstructions && showDeliveryInstructions && cart != null && cart.isDeliveryInstructionsRequired();
        ((TextView) view.findViewById(R.id.review_address)).setText(address.isEmpty() && showDeliveryInstructions ? activity.getString(R.string.add_delivery_address) : address);
        deliveryInstructionsInput.setVisibility(instructions ? View.VISIBLE : View.GONE);
        TextView zip = view.findViewById(R.id.review_zip);
        TextView shipping = view.findViewById(R.id.review_shipping);
        View chooseInstructions = view.findViewById(R.id.review_instructions);
        // Only the zip row is checked for presence. A layout without it, or a null cart, stops
        // after the address and instructions input, while a layout with it must also contain the
        // shipping and instructions rows.
        if (zip == null || cart == null) {
            return;
        }
        // The rows of the checkout itself: the zip code, the shipping options offered, the instructions the merchant takes.
        zip.setText(activity.getString(R.string.review_zip, cart.shipping_zip != null ? cart.shipping_zip : ""));
        shipping.setVisibility(cart.carrier_service_details != null && !cart.carrier_service_details.isEmpty() ? View.VISIBLE : View.GONE);
        String chosen = null;
        if (cart.carrier_service_details != null) {
            for (CarrierService service : cart.carrier_service_details) {
                // The loop does not stop at a match, so if two services share the cart's system id
                // the later one's name wins. With no match, the choose-shipping prompt is shown
                // instead.
                if (service.carrierServiceSystemId != null && service.carrierServiceSystemId.equals(cart.carrier_service_system_id)) {
                    chosen = service.carrierDisplayName;
                }
            }
        }
        shipping.setText(chosen != null ? activity.getString(R.string.review_shipping, chosen) : activity.getString(R.string.choose_shipping));
        // Besides the instructions condition, this row needs the merchant's shipping options to
        // declare delivery-instruction support.
        chooseInstructions.setVisibility(instructions && cart.merchant != null && cart.merchant.shipping_options != null
                && cart.merchant.shipping_options.deliveryInstructions != null && cart.merchant.shipping_options.deliveryInstructions.support != null ? View.VISIBLE : View.GONE);
    }

    /** The delivery address as one line: the pickup point's name, else the form's address. */
    public String getDisplayAddress() {
        if (pickupLocation != null) {
            return pickupLocation.name;
        }
        // Prefers the shipping address over the full address, the same choice AddressPicker makes
        // for the order body.
        HashMap<String, String> address = form.shippingAddress != null ? form.shippingAddress : form.fullAddress;
        if (address == null) {
            return "";
        }
        StringBuilder line = new StringBuilder();
        // Joins the non-empty parts in this fixed order with comma and space, skipping missing
        // keys. Name Shop, street 1 Main St and city Lyon give "Shop, 1 Main St, Lyon".
        for (String key : new String[] {"name", "street", "zip", "city", "state", "country"}) {
            String part = address.get(key);
            if (part != null && !part.isEmpty()) {
                line.append(line.length() == 0 ? "" : ", ").append(part);
            }
        }
        return line.toString();
    }
}
