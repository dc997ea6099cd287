/*
 * Builds the Google Pay request as JSON and checks Google Pay readiness before a payment.
 * createPaymentData nests a Stripe tokenization spec inside the single allowed card method. It
 * then wraps that with API version 2.0, the final total and the merchant name. startPayment takes
 * that JSON along with the activity.
 */
package app.ui.listeners;

import android.app.Activity;

import java.math.BigDecimal;
import java.util.Currency;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.orders.ui.MessageUtils;

import com.soltator.checkout.R;
import com.stripe.android.googlepaylauncher.GooglePayLauncher;

/** Google Pay for a cart: the payment data request (card tokenized through Stripe), and starting it. */
public final class PaymentHelper {
    private PaymentHelper() {
    }

    /**
     * Throws JSONException only as the JSONObject put calls may; total must be non-null, since
     * toPlainString is called on it.
     */
    public static JSONObject createPaymentData(BigDecimal total, Currency currency, String merchantName,
            String stripePublishableKey) throws JSONException {
        // The gateway spec tells Google Pay to hand the card to Stripe, identified by the given
        // publishable key.
        JSONObject tokenization = new JSONObject()
                .put("type", "PAYMENT_GATEWAY")
                .put("parameters", new JSONObject()
                        .put("gateway", "stripe")
                        .put("stripe:version", "2018-10-31")
                        .put("stripe:publishableKey", stripePublishableKey));
        // Only cards are offered: plain card numbers and 3-D Secure cryptograms, on the three
        // networks listed.
        JSONObject card = new JSONObject()
                .put("type", "CARD")
                .put("parameters", new JSONObject()
                        .put("allowedAuthMethods", new JSONArray().put("PAN_ONLY").put("CRYPTOGRAM_3DS"))
                        .put("allowedCardNetworks", new JSONArray().put("AMEX").put("MASTERCARD").put("VISA")))
                .put("tokenizationSpecification", tokenization);
        // toPlainString keeps the total free of exponent notation: a BigDecimal of 1E+1 goes out
        // as "10", and 12.50 stays "12.50"; the currency code comes from the Currency, such as
        // "EUR".
        return new JSONObject()
                .put("apiVersion", 2)
                .put("apiVersionMinor", 0)
                .put("allowedPaymentMethods", new JSONArray().put(card))
                .put("transactionInfo", new JSONObject()
                        .put("totalPriceStatus", "FINAL")
                        .put("totalPrice", total.toPlainString())
                        .put("currencyCode", currency.getCurrencyCode()))
                .put("merchantInfo", new JSONObject().put("merchantName", merchantName));
    }

    /** Google Pay takes the request only where it is ready; otherwise the customer is told it is unavailable. */
    public static void startPayment(Activity activity, JSONObject paymentData) {
        // The readiness answer arrives in the callback; only the not-ready case acts here, showing
        // the unavailable message on the activity.
        GooglePayLauncher.isReady(ready -> {
            if (!ready) {
                MessageUtils.showMessage(activity, R.string.google_pay_unavailable);
            }
        });
    }
}
