/*
 * Drives the shopping flow from adding a wine to checkout against ShopBackend's in-process server,
 * where merchant 8 offers vintage 800 under price id 80 for 10 EUR to a signed-in user.
 * checkoutOfANewCart adds the wine through the API, stores the cart in PendingCartItems and opens
 * the review activity on its id. The tests then click through the screens and use await for
 * asynchronous results, reading outcomes from started intents, the snackbar text or the server. A
 * payment's outcome is set through PaymentLauncher.nextResult before the click.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static shop.ShopBackend.await;
import static shop.ShopBackend.json;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltator.activities.BaseActivity;

import com.soltator.checkout.activities.OrderConfirmationActivity;
import com.soltator.jsonModels.PurchaseOrderFull;
import com.soltator.marketsection.ShoppingCartEmptyFragment;
import com.soltator.marketsection.ShoppingCartsOverviewFragment;
import com.soltator.requestbodies.PostCartBody;
import com.soltator.restmanager.models.CartBackend;
import com.stripe.android.payments.paymentlauncher.PaymentLauncher;
import com.stripe.android.payments.paymentlauncher.PaymentResult;

import java.util.Collections;
import java.util.HashMap;

import app.orders.ui.CartAddRequest;
import app.orders.ui.PendingCartItems;
import locale.LocaleUtils;
import ordersummary.CheckoutReviewOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shop.ShopBackend;
import soltator.web.app.R;

@RunWith(RobolectricTestRunner.class)
public class CartCheckoutTest {
    @Before
    public void offerAWine() throws Exception {
        ShopBackend.server.put("merchants", json("{id: 8, name: 'Cave', country: 'fr'}"));
        // The price links merchant 8 to vintage 800 at 10 EUR; the totals checked below follow
        // from it, such as 2 bottles making 20 before a voucher.
        ShopBackend.server.put("prices", json("{id: 80, merchant_id: 8, vintage_id: 800, amount: 10, currency: 'EUR'}"));
        ShopBackend.signIn();
        // PendingCartItems.carts is static and outlives each test, so it is emptied after signing
        // in; leftover carts would change what the cart screen shows.
        PendingCartItems.carts.clear();
    }

    private static CheckoutReviewOrderActivity checkoutOfANewCart() throws Exception {
        // 800, 80 and 8 are the vintage, price and merchant ids from offerAWine; the voucher
        // check's total of 15 follows from 2 bottles at 10 less 5.
        CartBackend cart = LocaleUtils.getApi().addItemToCart(new PostCartBody(800, 2, 80, 8), "fr", null, "session", "test").execute().body();
        // The cart goes into PendingCartItems before the activity starts; the voucher check later
        // reads the same cart back from there by id.
        PendingCartItems.store(cart);
        Intent intent = new Intent().putExtra("ARG_SHOPPING_CART_ID", cart.id);
        return Robolectric.buildActivity(CheckoutReviewOrderActivity.class, intent).setup().get();
    }

    private static String message(Activity activity) {
        // The snackbar's text view is found by the material library's id; null means no snackbar
        // is showing yet, which the awaits poll for.
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** A wine added to the cart opens the cart screen, whose button leads to the checkout of that cart. */
    @Test
    public void addedWineOpensTheCartAndItsCheckout() throws Exception {
        BaseActivity wine = Robolectric.buildActivity(BaseActivity.class).setup().get();
        CartAddRequest request = new CartAddRequest(wine);
        request.vintageId = 800;
        request.quantity = 3;
        request.start();
        // The add runs asynchronously, so the wait is for any started activity;
        // peekNextStartedActivity leaves it queued for the read that follows.
        await(() -> shadowOf(wine).peekNextStartedActivity() != null);
        Intent toCart = shadowOf(wine).getNextStartedActivity();
        assertEquals(CartActivity.class.getName(), toCart.getComponent().getClassName());

        // Built from the intent the wine screen started, so the cart screen gets the same extras.
        CartActivity cart = Robolectric.buildActivity(CartActivity.class, toCart).setup().get();
        RecyclerView items = cart.findViewById(R.id.cart_items);
        // One row, for the single wine added.
        assertEquals(1, items.getAdapter().getItemCount());
        cart.findViewById(R.id.checkout_button).performClick();
        Intent toCheckout = shadowOf(cart).getNextStartedActivity();
        assertEquals(CheckoutReviewOrderActivity.class.getName(), toCheckout.getComponent().getClassName());

        CheckoutReviewOrderActivity checkout = Robolectric.buildActivity(CheckoutReviewOrderActivity.class, toCheckout).setup().get();
        // The cart id travels from the first intent through the cart screen to checkout, where it
        // must match the loaded cart.
        assertEquals(toCart.getLongExtra("ARG_SHOPPING_CART_ID", -1), checkout.cartBackend.id);
    }

    /** The checkout button places the order; once paid, the order confirmation shows it. */
    @Test
    public void checkoutPlacesThePaidOrderAndConfirmsIt() throws Exception {
        CheckoutReviewOrderActivity checkout = checkoutOfANewCart();
        // A mutable map holding only an email is the shipping data here; the refused-order check
        // shows that without it the order is refused.
        checkout.checkoutForm.shippingAddress = new HashMap<>(Collections.singletonMap("email", "buyer@example.com"));
        // Set before the click so the payment step reports completion.
        PaymentLauncher.nextResult = new PaymentResult.Completed();
        checkout.findViewById(R.id.checkout_button).performClick();
        await(() -> shadowOf(checkout).peekNextStartedActivity() != null);

        Intent toConfirmation = shadowOf(checkout).getNextStartedActivity();
        assertEquals(OrderConfirmationActivity.class.getName(), toConfirmation.getComponent().getClassName());
        PurchaseOrderFull order = (PurchaseOrderFull) toConfirmation.getSerializableExtra("purchase_order_full");
        // The email is read back from the server's copy of the order, not from the intent, so it
        // proves the shipping address was sent.
        assertEquals("buyer@example.com", LocaleUtils.getApi().getPurchaseOrder(order.id).execute().body().shipping.email);
        // The checkout is expected to be finishing once the confirmation has started.
        assertTrue(checkout.isFinishing());
        OrderConfirmationActivity confirmation = Robolectric.buildActivity(OrderConfirmationActivity.class, toConfirmation).setup().get();
        assertEquals(order.id, confirmation.purchaseOrder.id);
    }

    /** A screen's offers band runs the screen's follow-up once the user subscribes. */
    @Test
    public void subscribingToTheOffersRunsTheScreensFollowUp() {
        BaseActivity screen = Robolectric.buildActivity(BaseActivity.class).setup().get();
        android.view.View band = android.view.LayoutInflater.from(screen).inflate(R.layout.band_offers_subscribe, null);
        // A one-element array lets the lambda record that the follow-up ran.
        boolean[] followedUp = {false};
        // The constructor's last argument is the follow-up; bindViews receives the band's
        // confirmation, icon, ding, subscribe button and email field in that order.
        new checkouthelpers.OfferSubscriptionHelper("Order-confirmation-subscribe", null, null, () -> followedUp[0] = true).bindViews(
                band.findViewById(R.id.confirmation), band.findViewById(R.id.offer_icon), band.findViewById(R.id.ding),
                band.findViewById(R.id.subscribe_button), band.findViewById(R.id.user_email));
        ((com.soltator.views.TextInputLayoutWithEditText) band.findViewById(R.id.user_email)).getEditText().setText("buyer@example.com");
        band.findViewById(R.id.subscribe_button).performClick();

        // Checked right after the click with no wait, so the follow-up must have run by the time
        // performClick returns.
        assertTrue(followedUp[0]);
    }

    /** An order the backend refuses, or one left unpaid, keeps the checkout open with the reason. */
    @Test
    public void aRefusedOrUnpaidOrderStaysOnTheCheckout() throws Exception {
        CheckoutReviewOrderActivity checkout = checkoutOfANewCart();
        // With no shipping address set, the first click is refused and its reason becomes the
        // snackbar text.
        checkout.findViewById(R.id.checkout_button).performClick();
        await(() -> message(checkout) != null);
        assertEquals("a shipping email is required", message(checkout));

        checkout.checkoutForm.shippingAddress = new HashMap<>(Collections.singletonMap("email", "buyer@example.com"));
        checkout.findViewById(R.id.checkout_button).performClick();
        // PaymentLauncher.nextResult is never set in this check, and the wait is for the
        // payment_failed message rather than a confirmation.
        await(() -> checkout.getString(R.string.payment_failed).equals(message(checkout)));
        // After the failed payment nothing is started, the screen stays open and the button is
        // enabled for another try.
        assertNull(shadowOf(checkout).peekNextStartedActivity());
        assertFalse(checkout.isFinishing());
        assertTrue(checkout.findViewById(R.id.checkout_button).isEnabled());
    }

    /** The cart screen without carts shows the empty state; with several, their overview. */
    @Test
    public void theCartScreenShowsTheEmptyStateOrTheOverview() {
        // With PendingCartItems emptied in setup, a cart screen opened without a cart id must hold
        // the empty-state fragment under the carts title.
        CartActivity empty = Robolectric.buildActivity(CartActivity.class).setup().get();
        assertTrue(empty.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ShoppingCartEmptyFragment);
        assertEquals(empty.getString(R.string.shopping_carts), empty.getSupportActionBar().getTitle().toString());
        // Two carts with ids 1 and 2 are stored without items; with them a newly opened cart
        // screen must show the overview instead.
        for (long id = 1; id <= 2; id++) {
            CartBackend cart = new CartBackend();
            cart.id = id;
            PendingCartItems.store(cart);
        }
        CartActivity overview = Robolectric.buildActivity(CartActivity.class).setup().get();
        assertTrue(overview.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ShoppingCartsOverviewFragment);
    }

    /** A voucher code typed on the checkout comes back as the cart's discount, and the Pay button asks the new total; an unknown one is refused with the reason. */
    @Test
    public void aVoucherCodeLowersTheCheckoutTotal() throws Exception {
        // Voucher FIVE takes 5 off; with 2 bottles at 10 EUR the cart total goes from 20 to 15.
        ShopBackend.server.put("coupons", json("{id: 'FIVE', code: 'FIVE', amount: 5}"));
        CheckoutReviewOrderActivity checkout = checkoutOfANewCart();
        checkout.findViewById(R.id.coupon_prompt).performClick();
        EditText code = checkout.findViewById(R.id.coupon_input);
        code.setText("NONE");
        checkout.findViewById(R.id.coupon_apply).performClick();
        await(() -> message(checkout) != null);
        // The unknown code's refusal comes back as the snackbar message.
        assertEquals("no coupons NONE", message(checkout));

        code.setText("FIVE");
        checkout.findViewById(R.id.coupon_apply).performClick();
        // The wait watches coupon_discount, which stays null until the updated cart has reached
        // the activity.
        await(() -> checkout.cartBackend.coupon_discount != null);
        assertEquals(15, checkout.cartBackend.total_amount.intValue());
        // The copy kept in PendingCartItems must carry the new total as well as the activity's
        // cart.
        assertEquals(15, PendingCartItems.getCart(checkout.cartBackend.id).total_amount.intValue());
        // The Pay label is checkout_pay formatted with €15.00, the discounted total.
        assertEquals(checkout.getString(R.string.checkout_pay, "€15.00"), ((TextView) checkout.findViewById(R.id.checkout_button)).getText().toString());
    }
}
