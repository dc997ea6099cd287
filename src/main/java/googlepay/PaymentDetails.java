package googlepay;

import com.soltator.jsonModels.address.AddressFormat;
import com.soltator.restmanager.models.CartBackend;

import java.io.Serializable;

import rx.functions.Func1;

/** The Google Pay details a checkout form carries: the cart's total and currency, and whether an address is asked for. */
public final class PaymentDetails implements Serializable {
    public String totalPrice;
    public String currencyCode;
    public boolean shippingAddressRequired;

    /** Fills the details from the cart; the formatter turns the total into the text Google Pay shows. */
    public void bind(CartBackend cart, AddressFormat addressFormat, Func1<Object, Object> formatter) {
        totalPrice = String.valueOf(formatter.call(cart.total_amount));
        currencyCode = cart.currency != null ? cart.currency.getCurrencyCode() : null;
        shippingAddressRequired = addressFormat != null;
    }
}
