/*
 * Robolectric tests of the order history list and the order details screen. Before each test,
 * placeAnOrder signs in, builds a cart of 6 bottles of vintage 700 through the REST API, checks it
 * out and has the server confirm the payment, leaving placed as the one order each test works
 * with. The tests open OrderHistoryActivity or OrderHistoryDetailsActivity, or the profile tab of
 * MainActivity, and check the listed status, cancelling and ordering again, and how the screens
 * behave when the shadowed ConnectivityManager reports no network.
 */
package com.soltator.marketsection.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static shop.ShopBackend.await;
import static shop.ShopBackend.json;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.soltator.CoreApplication;
import com.soltator.activities.MainActivity;

import com.soltator.jsonModels.PurchaseOrderBody;
import com.soltator.jsonModels.PurchaseOrderFull;
import com.soltator.jsonModels.Status;
import com.soltator.requestbodies.CartContext;
import com.soltator.requestbodies.PostCartBody;
import com.soltator.restmanager.models.CartBackend;
import com.soltator.retrofit.SoltatorGoRestInterface;

import locale.LocaleUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import shop.ShopBackend;

@RunWith(RobolectricTestRunner.class)
public class OrderHistoryTest {
    @org.junit.Rule
    public final market.FreshDatabase database = new market.FreshDatabase();
    /**
     * The same server as ShopBackend.server, so records put here are the ones the app's API calls
     * read.
     */
    private final backend.BackendServer server = ShopBackend.server;
    private final SoltatorGoRestInterface api = LocaleUtils.getApi();
    /**
     * Set anew by placeAnOrder before each test.
     */
    private PurchaseOrderFull placed;

    @Before
    public void placeAnOrder() throws Exception {
        server.put("merchants", json("{id: 7, name: 'Cave', country: 'fr'}"));
        server.put("prices", json("{id: 70, merchant_id: 7, vintage_id: 700, amount: 12.5, currency: 'EUR'}"));
        ShopBackend.signIn();
        // The numbers match the seeded price record (vintage_id 700, price id 70, merchant_id 7).
        // The 6 returns later as the reordered cart's bottle count.
        CartBackend cart = api.addItemToCart(new PostCartBody(700, 6, 70, 7), "fr", null, "session", "test").execute().body();
        PurchaseOrderBody body = new PurchaseOrderBody();
        body.shipping.email = "buyer@example.com";
        placed = api.checkoutCart(cart.id, body, CartContext.CHECKOUT).execute().body();
        // Confirms the payment so that the order counts as paid and shows up as a New order in the
        // history.
        server.confirmPayment(placed.id);
    }

    @Test
    public void theUsersOrdersAreListed() throws Exception {
        OrderHistoryActivity activity = Robolectric.buildActivity(OrderHistoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(soltator.web.app.R.id.order_history_recycler_view);
        // The list loads asynchronously, so the test waits until it holds exactly the one placed
        // order.
        await(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View row = list.getChildAt(0);
        // The expected text comes from the order_id string resource formatted with the placed
        // order's id.
        assertEquals(activity.getString(soltator.web.app.R.string.order_id, placed.id), ((TextView) row.findViewById(soltator.web.app.R.id.order_id)).getText().toString());
        assertEquals("New", ((TextView) row.findViewById(soltator.web.app.R.id.order_status)).getText().toString());
        // Once the list has loaded, the progress container must be hidden.
        assertEquals(View.GONE, activity.progressContainer.getVisibility());
    }

    @Test
    public void aNewOrderIsCancelledFromItsDetailsAndCannotBeCancelledTwice() throws Exception {
        Intent intent = new Intent().putExtra("purchase_id", placed.id);
        OrderHistoryDetailsActivity activity = Robolectric.buildActivity(OrderHistoryDetailsActivity.class, intent).setup().get();
        await(() -> activity.adapter != null);
        View cancel = activity.findViewById(soltator.web.app.R.id.order_cancel);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        assertEquals(1, activity.adapter.getItemCount());

        // Calls cancelOrder directly, without the confirmation dialog, then waits for the status
        // to become Cancelled both on the screen and on the server.
        activity.cancelOrder(placed.id);
        await(() -> activity.purchaseOrder.status == Status.Cancelled);
        assertEquals(Status.Cancelled, api.getPurchaseOrder(placed.id).execute().body().status);
        assertEquals(View.GONE, cancel.getVisibility());

        // A second cancel of an order that is no longer New must show the "NotNew" fragment, must
        // not show "CancelFail", and must keep the screen open.
        activity.cancelOrder(placed.id);
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("NotNew") != null);
        assertFalse(activity.isFinishing());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("CancelFail") == null);
    }

    /** The profile shows "My orders" once the user has a paid order; it opens the history. */
    @Test
    public void theProfileShowsMyOrdersAfterAPaidOrder() throws Exception {
        // The show_tab extra 3 opens the profile tab, and visible() attaches the window so that
        // views can become visible.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(CoreApplication.instance, MainActivity.class).putExtra("show_tab", 3)).setup().visible().get();
        await(() -> {
            View orders = main.findViewById(soltator.web.app.R.id.orders_container);
            return orders != null && orders.getVisibility() == View.VISIBLE;
        });
        main.findViewById(soltator.web.app.R.id.orders_container).performClick();
        assertEquals(OrderHistoryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** An order opened from the list and cancelled there shows its new status in the list; ordered again, its wines fill a cart. */
    @Test
    public void anOrderChangedInItsDetailsIsShownChangedAndCanBeOrderedAgain() throws Exception {
        OrderHistoryActivity history = Robolectric.buildActivity(OrderHistoryActivity.class).setup().get();
        RecyclerView list = history.findViewById(soltator.web.app.R.id.order_history_recycler_view);
        await(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();
        ShadowActivity.IntentForResult toDetails = shadowOf(history).getNextStartedActivityForResult();
        shadowOf(history).getNextStartedActivity();
        OrderHistoryDetailsActivity details = Robolectric.buildActivity(OrderHistoryDetailsActivity.class, toDetails.intent).setup().get();
        await(() -> details.adapter != null);
        details.findViewById(soltator.web.app.R.id.order_cancel).performClick();
        // Runs the pending main-looper work so that the "CancelOrder" dialog fragment is added
        // before it is looked up.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment) details.getSupportFragmentManager().findFragmentByTag("CancelOrder");
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> details.purchaseOrder.status == Status.Cancelled);
        // Hands the details screen's result back to the history screen, which should then refresh
        // the row to show Cancelled.
        shadowOf(history).receiveResult(toDetails.intent, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("Cancelled", ((TextView) list.getChildAt(0).findViewById(soltator.web.app.R.id.order_status)).getText().toString());

        // Ordering again is still possible after cancelling; it should open a CartActivity whose
        // cart holds the order's 6 bottles.
        details.findViewById(soltator.web.app.R.id.order_reorder).performClick();
        await(() -> shadowOf(details).peekNextStartedActivity() != null);
        Intent toCart = shadowOf(details).getNextStartedActivity();
        assertEquals(app.ui.CartActivity.class.getName(), toCart.getComponent().getClassName());
        assertEquals(6, app.orders.ui.PendingCartItems.getCart(toCart.getLongExtra("ARG_SHOPPING_CART_ID", 0)).items.get(0).bottle_count);
    }

    /** Ordered again as the connection drops, the order's page says there is no connection. */
    @Test
    public void anOrderOrderedAgainAsTheConnectionDropsSaysThereIsNoConnection() throws Exception {
        OrderHistoryDetailsActivity details = Robolectric.buildActivity(OrderHistoryDetailsActivity.class, new Intent().putExtra("purchase_id", placed.id)).setup().get();
        await(() -> details.adapter != null);
        // A null active network makes the screen's connectivity manager report no connection
        // before Order again is tapped.
        shadowOf(details.connectivityLiveData.connectivityManager).setActiveNetworkInfo(null);
        details.findViewById(soltator.web.app.R.id.order_reorder).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(details.getString(soltator.web.app.R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
    }

    /** Losing the connection shows the retry view instead of the list. */
    @Test
    public void theHistoryShowsRetryWhenTheConnectionIsLost() throws Exception {
        OrderHistoryActivity history = Robolectric.buildActivity(OrderHistoryActivity.class).setup().get();
        ConnectivityManager connectivity = history.connectivityLiveData.connectivityManager;
        Network network = connectivity.getActiveNetwork();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Also tells each registered network callback that the previous network was lost, so the
        // screen's connectivity listener learns of the loss.
        shadowOf(connectivity).getNetworkCallbacks().forEach(callback -> callback.onLost(network));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // Child 1 of the view flipper is the retry view; child 0 holds the list.
        assertEquals(1, history.viewFlipper.getDisplayedChild());
    }
}
