package app.ui.listeners;

import app.checkout.state.CheckoutForm;
import com.soltator.jsonModels.address.AddressFormat;
import com.stripe.android.model.PaymentMethod;
import locale.LocaleUtils;

/** The card's billing details: the billing address of the address form, the form's name, the user's email. */
public final class BillingAddressMapper {
    public static PaymentMethod.BillingDetails toBillingDetails(AddressFormat format, CheckoutForm form) {
        return new PaymentMethod.BillingDetails(form != null ? form.name : null, LocaleUtils.getEmail(),
                format.prefill != null && format.prefill.getBilling() != null ? format.prefill.getBilling().address : null);
    }
}
