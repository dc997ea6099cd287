/*
 * Walks the checkout screens for a two-bottle cart from a merchant that requires delivery
 * instructions and has one home delivery service. It then pays twice and checks that neither
 * payment places an order. Each step screen is opened by tapping a review row. started builds the
 * activity from the recorded intent without consuming it, and back later takes that intent and
 * delivers the step's result code and intent to the opener. back must be given the activity that
 * started the step, which is why billing is returned to delivery and not to the review.
 */
package ordersummary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static shop.ShopBackend.await;
import static shop.ShopBackend.json;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.soltator.CoreApplication;
import com.soltator.fragments.InputZipCodeBottomSheetDialogFragment;
import com.soltator.requestbodies.PutCartBody;

import app.orders.ui.PendingCartItems;
import app.ui.CartActivity;
import app.ui.CartScreensTest;
import locale.LocaleUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import shop.ShopBackend;
import soltator.web.app.R;

/** The checkout filled in through its steps (zip code, shipping option, instructions, address and card), then paid: unpaid. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutStepsTest {
    @Rule
    public final market.FreshDatabase database = new market.FreshDatabase();

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the row, runs the screen it starts for a result and hands that result back. */
    private static Activity step(Activity from, int row) {
        // The click starts the step, and started then builds it from the recorded intent.
        from.findViewById(row).performClick();
        return started(from);
    }

    private static Activity started(Activity from) {
        // Peeking leaves the intent queued so that back can take it later to return the result.
        ShadowActivity.IntentForResult next = shadowOf(from).peekNextStartedActivityForResult();
        try {
            // The started class is loaded by name from the intent's component and set up through
            // its full lifecycle.
            return Robolectric.buildActivity(Class.forName(next.intent.getComponent().getClassName()).asSubclass(Activity.class), next.intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void back(Activity from, Activity step) {
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        // The step's result code and intent, as the step set them, are delivered to the opener.
        shadowOf(from).receiveResult(started.intent, shadowOf(step).getResultCode(), shadowOf(step).getResultIntent());
    }

    @Test
    public void theOrderIsFilledInStepByStepAndItsPaymentEndsUnpaid() throws Exception {
        ShopBackend.signIn();
        // Clears carts held in a static list from earlier tests, so the cart holds only this
        // test's bottles.
        PendingCartItems.carts.clear();
        // The merchant requires delivery instructions and has one carrier service with a shipping
        // amount of 7.
        ShopBackend.server.put("merchants", json("{id: 8, name: 'Cave du Vin', country: 'fr', delivery_instructions_required: true,"
                + " shipping_options: {deliveryInstructions: {support: 2}},"
                + " carrier_services: [{carrierServiceSystemId: 'home', carrierDisplayName: 'Home delivery', service_type: 'home', cart_total: {shipping_amount: 7}}]}"));
        ShopBackend.server.put("vintages", json("{id: 800, name: 'Chateau Test 2015'}"));
        ShopBackend.server.put("prices", json("{id: 80, merchant_id: 8, vintage_id: 800, amount: 10, currency: 'EUR'}"));
        String country = LocaleUtils.getCountryCode();
        // The address format for the app's own country sets a five-character zip mask, which the
        // zip sheet checks.
        ShopBackend.server.put("address_formats", json("{id: '" + country + "', fields: {zip: {mask: '#####'}}}"));
        CartActivity cart = CartScreensTest.cartWith(800, 2);
        cart.findViewById(R.id.checkout_button).performClick();
        // The review screen is built from the intent that the checkout button started.
        ActivityController<CheckoutReviewOrderActivity> controller = Robolectric.buildActivity(CheckoutReviewOrderActivity.class, shadowOf(cart).getNextStartedActivity()).setup();
        CheckoutReviewOrderActivity checkout = controller.get();

        // The zip code sheet refuses a zip code of another length than the country's mask.
        checkout.findViewById(R.id.review_zip).performClick();
        Intent toZip = shadowOf(checkout).getNextStartedActivity();
        // The zip screen is a FragmentActivity whose first fragment is the zip sheet.
        FragmentActivity zipScreen = (FragmentActivity) Robolectric.buildActivity(Class.forName(toZip.getComponent().getClassName()).asSubclass(Activity.class), toZip).setup().get();
        InputZipCodeBottomSheetDialogFragment sheet = (InputZipCodeBottomSheetDialogFragment) zipScreen.getSupportFragmentManager().getFragments().get(0);
        // The mask arrives asynchronously, so the sheet is only exercised once the mask is set.
        await(() -> sheet.field.mask != null);
        sheet.zipInputLayout.getEditText().setText("123");
        sheet.getView().findViewById(R.id.submit).performClick();
        // Three characters fail the five-character mask, and the error text names the mask.
        assertEquals(checkout.getString(R.string.error_required_format, "#####"), sheet.zipInputLayout.getError().toString());
        sheet.zipInputLayout.getEditText().setText("75001");
        sheet.getView().findViewById(R.id.submit).performClick();
        await(zipScreen::isFinishing);
        // Pausing and resuming the review refreshes its rows, so the new zip code shows.
        controller.pause().resume();
        assertEquals(checkout.getString(R.string.review_zip, "75001"), text(checkout, R.id.review_zip));

        Activity shipping = step(checkout, R.id.review_shipping);
        ((ViewGroup) ((ViewGroup) shipping.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
        await(shipping::isFinishing);
        back(checkout, shipping);
        assertEquals(checkout.getString(R.string.review_shipping, "Home delivery"), text(checkout, R.id.review_shipping));
        // Choosing home delivery brings its shipping amount of 7 into the summary as €7.00.
        assertEquals(checkout.getString(R.string.summary_shipping, "€7.00"), text(checkout, R.id.summary_shipping));

        Activity instructions = step(checkout, R.id.review_instructions);
        type(instructions, R.id.delivery_instructions_text, "Leave it at the door");
        instructions.findViewById(R.id.delivery_instructions_done).performClick();
        back(checkout, instructions);

        Activity delivery = step(checkout, R.id.review_address);
        type(delivery, R.id.delivery_name, "Ana");
        type(delivery, R.id.delivery_street, "1 Rue de la Paix");
        type(delivery, R.id.delivery_city, "Paris");
        type(delivery, R.id.delivery_email, "ana@example.com");
        delivery.findViewById(R.id.delivery_continue).performClick();
        // Continuing from delivery starts billing, so billing is built from the delivery screen,
        // not from the review.
        Activity billing = started(delivery);
        type(billing, R.id.card_number, "4242 4242 4242 4242");
        type(billing, R.id.card_expiry, "12/39");
        type(billing, R.id.card_cvc, "123");
        billing.findViewById(R.id.billing_continue).performClick();
        // Billing's result goes to delivery first, then delivery's result goes to the review, in
        // reverse order of opening.
        back(delivery, billing);
        back(checkout, delivery);
        // The review address joins name, street, zip, city and country code, with the zip taken
        // from the zip step.
        assertEquals("Ana, 1 Rue de la Paix, 75001, Paris, " + country, text(checkout, R.id.review_address));
        // €27.00 is 2 bottles at 10 plus 7 for shipping.
        assertEquals(checkout.getString(R.string.checkout_pay, "€27.00"), text(checkout, R.id.checkout_button));

        // Pay: the payment stand-in answers unpaid; the order is not placed and the cart stays, so paying again is possible.
        for (int attempt = 0; attempt < 2; attempt++) {
            checkout.findViewById(R.id.checkout_button).performClick();
            // Each attempt waits until an order exists and the button is enabled again before
            // reading the snackbar.
            await(() -> checkout.purchaseOrderFull != null && checkout.findViewById(R.id.checkout_button).isEnabled());
            assertEquals(checkout.getString(R.string.payment_failed), text(checkout, com.google.android.material.R.id.snackbar_text));
        }
        // The order record still carries the email typed in the delivery step.
        com.soltator.jsonModels.PurchaseOrder order = LocaleUtils.getApi().getPurchaseOrder(checkout.purchaseOrderFull.id).execute().body();
        assertEquals("ana@example.com", order.shipping.email);
        assertEquals("Leave it at the door", checkout.purchaseOrderBody.shipping_instructions);
        // The user's order list stays empty because no payment succeeded.
        assertTrue(LocaleUtils.getApi().getPurchaseOrders(CoreApplication.getCurrentUserId(), 0, 20).execute().body().isEmpty());
        // The cart can still be updated, which shows it was kept for another attempt.
        assertTrue(LocaleUtils.getApi().updateCart(checkout.cartBackend.id, new PutCartBody(null, null, null, null, null, null, null), "test", null).execute().isSuccessful());
    }
}
