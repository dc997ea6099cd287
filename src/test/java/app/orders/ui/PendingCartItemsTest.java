/*
 * Drives the pending-cart flow against ShopBackend's server. Before each test a merchant, a 12.5
 * EUR price for vintage 700 and a coupon TEN worth 10 are put on the server, the user signs in, an
 * item is added to a cart through the API, and PendingCartItems.store keeps the returned cart. The
 * tests submit the pending cart with a ResultListener that records results in two
 * AtomicReferences: an error or changed-total message, and the order body passed on to a retried
 * checkout. They cover an unchanged total that goes straight on, a total lowered by the coupon
 * that must be confirmed in a dialog first, and a cart id the backend does not have.
 */
package app.orders.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static shop.ShopBackend.await;
import static shop.ShopBackend.json;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.soltator.jsonModels.PurchaseOrderBody;
import com.soltator.marketsection.activities.ShoppingCartActivity;
import com.soltator.requestbodies.PostCartBody;
import com.soltator.restmanager.models.CartBackend;
import com.soltator.retrofit.SoltatorGoRestInterface;
import com.stripe.android.payments.paymentlauncher.PaymentLauncher;
import com.stripe.android.payments.paymentlauncher.PaymentResult;

import java.math.BigDecimal;
import java.util.concurrent.atomic.AtomicReference;

import locale.LocaleUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import shop.ShopBackend;

/** A cart added to is kept and shown; its last check before checkout; and the payment stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PendingCartItemsTest {
    private final BackendServer server = ShopBackend.server;
    private final SoltatorGoRestInterface api = LocaleUtils.getApi();
    private CartBackend cart;
    /**
     * outcome holds the last error or changed-total text, and retried the body given to
     * onRetryCheckout; both start null in each test.
     */
    private final AtomicReference<String> outcome = new AtomicReference<>();
    private final AtomicReference<PurchaseOrderBody> retried = new AtomicReference<>();

    @Before
    public void addToCart() throws Exception {
        server.put("merchants", json("{id: 7, name: 'Cave', country: 'fr'}"));
        server.put("prices", json("{id: 70, merchant_id: 7, vintage_id: 700, amount: 12.5, currency: 'EUR'}"));
        server.put("coupons", json("{id: 'TEN', code: 'TEN', amount: 10}"));
        ShopBackend.signIn();
        // The cart total comes to 75, six times the 12.5 price, as the later checks expect.
        cart = api.addItemToCart(new PostCartBody(700, 6, 70, 7), "fr", null, "session", "test").execute().body();
        PendingCartItems.store(cart);
    }

    /**
     * askOnPriceChange is what shouldShowPriceChangeDialog returns; showLoading and hideLoading do
     * nothing.
     */
    private PendingCartItems.ResultListener listener(boolean askOnPriceChange) {
        return new PendingCartItems.ResultListener() {
            public boolean shouldShowPriceChangeDialog() {
                return askOnPriceChange;
            }

            public void showLoading() {
            }

            public void hideLoading() {
            }

            public void onError(String message) {
                outcome.set("error: " + message);
            }

            public void onCartChanged(CartBackend changed) {
                // Records the changed cart's total as an int, such as "changed 65".
                outcome.set("changed " + changed.total_amount.intValue());
            }

            public void onRetryCheckout(long cartId, PurchaseOrderBody body) {
                retried.set(body);
            }
        };
    }

    @Test
    public void theCartAddedToIsShownAndItsCheckedOutOrderStaysUnpaid() throws Exception {
        Activity screen = Robolectric.buildActivity(ShoppingCartActivity.class, new Intent().putExtra("ARG_SHOPPING_CART_ID", cart.id)).setup().get();
        RecyclerView items = screen.findViewById(soltator.web.app.R.id.cart_items);
        assertEquals(1, items.getAdapter().getItemCount());
        // The shown total must match the text that d_2.f gives for 75 and the cart's currency.
        assertEquals(androidx.activity.result.d_2.f(75f, cart.currency), ((TextView) screen.findViewById(soltator.web.app.R.id.cart_total)).getText().toString());

        // The cart passed in is the stored one, so its total matches the backend and the checkout
        // goes on to onRetryCheckout without a dialog.
        PendingCartItems.submitPendingCart(screen, cart.id, cart, new PurchaseOrderBody(), listener(true));
        // The result comes back through the listener, so the test waits until retried is set.
        await(() -> retried.get() != null);
        // compareTo is used because BigDecimal.equals also compares scale, and 75 and 75.00 would
        // not be equal under it.
        assertEquals(0, new BigDecimal("75").compareTo(retried.get().seen_total));

        retried.get().shipping.email = "buyer@example.com";
        String orderId = api.checkoutCart(cart.id, retried.get(), com.soltator.requestbodies.CartContext.CHECKOUT).execute().body().id;
        AtomicReference<PaymentResult> paid = new AtomicReference<>();
        new PaymentLauncher(paid::set).confirm(orderId);
        // Confirming the payment for the order id must end in Failed, so the order read back from
        // the API is still in status New.
        assertTrue(paid.get() instanceof PaymentResult.Failed);
        assertEquals(com.soltator.jsonModels.Status.New, api.getPurchaseOrder(orderId).execute().body().status);
    }

    @Test
    public void aChangedTotalIsConfirmedBeforeTheCheckoutGoesOn() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // The cart is read before the coupon is applied, so it still holds the total of 75 that
        // the user saw.
        CartBackend seen = PendingCartItems.getCart(cart.id);
        // Applying coupon TEN brings the backend total to 75 − 10 = 65.
        api.updateCart(cart.id, new com.soltator.requestbodies.PutCartBody("TEN", "fr", null, null, null, null, null), null, null).execute();

        PendingCartItems.submitPendingCart(screen, cart.id, seen, new PurchaseOrderBody(), listener(true));
        // With askOnPriceChange true, the gap between the seen 75 and the current 65 must open a
        // dialog. By then onCartChanged has reported 65 and no checkout has been retried.
        await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("changed 65", outcome.get());
        assertNull(retried.get());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper after the positive click runs the posted work, so the retry
        // follows with seen_total 65 and the stored cart now holds 65.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(0, new BigDecimal("65").compareTo(retried.get().seen_total));
        assertEquals(65, PendingCartItems.getCart(cart.id).total_amount.intValue());
    }

    @Test
    public void aCartTheBackendNoLongerHasEndsInItsError() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        CartBackend gone = new CartBackend();
        // An id never put on the server; listener(false) returns false from
        // shouldShowPriceChangeDialog.
        gone.id = 999999;
        PendingCartItems.submitPendingCart(screen, gone.id, gone, new PurchaseOrderBody(), listener(false));
        await(() -> outcome.get() != null);
        // The error text must be the specific message from the failure, not the generic oops_error
        // string.
        assertTrue(outcome.get(), outcome.get().startsWith("error: ") && !outcome.get().endsWith(screen.getString(soltator.web.app.R.string.oops_error)));
        // No checkout is retried for a cart that does not exist.
        assertNull(retried.get());
    }
}
