package checkoutflow;

import android.app.Activity;
import android.content.Intent;

import analytics.Analytics;

import app.checkout.state.CheckoutForm;
import app.orders.ui.MessageUtils;

import com.soltator.CoreApplication;
import com.soltator.checkout.R;
import com.soltator.checkout.activities.OrderConfirmationActivity;
import com.soltator.checkout.activities.OrderSummaryBaseActivity;
import com.soltator.jsonModels.PurchaseOrderBody;
import com.soltator.jsonModels.PurchaseOrderFull;
import com.soltator.jsonModels.address.AddressFormat;
import com.soltator.restmanager.models.CartBackend;
import com.stripe.android.googlepaylauncher.GooglePayLauncher;
import com.stripe.android.payments.paymentlauncher.PaymentLauncher;
import com.stripe.android.payments.paymentlauncher.PaymentResult;

import payment.CheckoutAction;

/**
 * Paying for a placed purchase order (the payment provider confirms it) and whether Google Pay can
 * be offered. A paid order goes on to the order confirmation; an unpaid one stays on the checkout.
 */
public final class PaymentSetupHelper {
    private static PaymentSetupHelper instance;

    public interface PaymentSetupCallback {
        void onSuccess();

        void onFailure();
    }

    public static synchronized PaymentSetupHelper getInstance() {
        if (instance == null) {
            instance = new PaymentSetupHelper();
        }
        return instance;
    }

    /** Google Pay is offered wherever the cart ships to a country; whether it is ready decides. */
    public static boolean isCountrySupported(String country) {
        return country != null && !country.isEmpty();
    }

    public void checkSetup(Activity activity, PaymentSetupCallback callback) {
        GooglePayLauncher.isReady(ready -> {
            if (ready) {
                callback.onSuccess();
            } else {
                callback.onFailure();
            }
        });
    }

    public static void showGooglePayDialog(Activity activity) {
        GooglePayLauncher.isReady(ready -> {
            if (!ready) {
                MessageUtils.showMessage(activity, R.string.google_pay_unavailable);
            }
        });
    }

    /** A customer who has placed an order before. */
    public static boolean isExistingCustomer() {
        return CoreApplication.instance.getPreferences().getLong("LAST_ORDER_CREATED_AT_IN_MILLIS", 0) > 0;
    }

    public static void recordCheckoutResult(CartBackend cart, boolean googlePayEnabled) {
        AnalyticsHelper.track(cart, Analytics.AnalyticsEvent.CHECKOUT_REVIEW_ORDER_SCREEN, "Action", "Purchase order created", "Google Pay enabled", googlePayEnabled);
    }

    /**
     * Confirms the payment of the placed order. Paid, the order confirmation opens with the order,
     * the cart's id and the form; otherwise the screen tells that the payment did not go through.
     */
    public static void submitOrder(OrderSummaryBaseActivity activity, CartBackend cart, PurchaseOrderBody body, PurchaseOrderFull order, CheckoutAction action,
            long cartId, CheckoutForm form, AddressFormat addressFormat, String purchaseOrderId, boolean googlePay, boolean retry) {
        activity.showLoading();
        new PaymentLauncher(result -> {
            activity.hideLoading();
            if (result instanceof PaymentResult.Completed) {
                Intent intent = new Intent(activity, OrderConfirmationActivity.class);
                intent.putExtra("purchase_order_full", order);
                intent.putExtra("ARG_SHOPPING_CART_ID", cartId);
                intent.putExtra("ARG_ADDRESS_INTENT_DATA", form);
                activity.startActivity(intent);
                activity.finish();
            } else if (result instanceof PaymentResult.Failed) {
                activity.showErrorMessage(activity.getString(R.string.payment_failed));
            }
        }).confirm(purchaseOrderId);
    }
}
