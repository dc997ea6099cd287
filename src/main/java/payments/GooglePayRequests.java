/*
 * Builds the JSON of a Google Pay request at API version 2.0. The request allows only one payment
 * method: cards on three networks, which Stripe tokenizes. launch then asks Google Pay whether it
 * is ready, and if so stores the request's text in the activity's intent. createRequest supplies
 * the JSONObject that launch is given.
 */
package payments;

import android.app.Activity;

import com.stripe.android.googlepaylauncher.GooglePayLauncher;

import java.math.BigDecimal;
import java.util.Currency;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Google Pay payment requests, tokenized through Stripe with the app's publishable key. */
public final class GooglePayRequests {
    private GooglePayRequests() {
    }

    public static JSONObject createRequest(BigDecimal total, Currency currency, String merchantName, String stripeKey) throws JSONException {
        // The gateway tokenization spec names Stripe and passes the given publishable key, so the
        // card token Google Pay returns is one Stripe can use.
        JSONObject tokenization = new JSONObject().put("type", "PAYMENT_GATEWAY").put("parameters",
                new JSONObject().put("gateway", "stripe").put("stripe:version", "2020-08-27").put("stripe:publishableKey", stripeKey));
        JSONObject card = new JSONObject().put("type", "CARD")
                .put("parameters", new JSONObject().put("allowedAuthMethods", new JSONArray().put("PAN_ONLY").put("CRYPTOGRAM_3DS"))
                        .put("allowedCardNetworks", new JSONArray().put("MASTERCARD").put("VISA").put("AMEX")))
                .put("tokenizationSpecification", tokenization);
        // The total is rounded to two decimals, half up, and written without exponent notation:
        // 12.345 becomes "12.35" and 7 becomes "7.00".
        return new JSONObject().put("apiVersion", 2).put("apiVersionMinor", 0)
                .put("allowedPaymentMethods", new JSONArray().put(card))
                .put("transactionInfo", new JSONObject().put("totalPrice", total.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString())
                        .put("totalPriceStatus", "FINAL").put("currencyCode", currency.getCurrencyCode()))
                .put("merchantInfo", new JSONObject().put("merchantName", merchantName));
    }

    /** Starts Google Pay with the request, where Google Pay is ready; it is never ready here, so nothing starts. */
    public static void launch(Activity activity, JSONObject request) {
        GooglePayLauncher.isReady(ready -> {
            if (ready) {
                // Only the request's JSON text is stored, under the extra name google_pay_request;
                // nothing in this class reads it back.
                activity.getIntent().putExtra("google_pay_request", request.toString());
            }
        });
    }
}
