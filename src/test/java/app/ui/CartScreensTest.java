/*
 * Covers the cart screens against ShopBackend with two merchants in different countries: merchant
 * 8 sells vintage 800 at 10 EUR and merchant 9 sells vintage 900 at 20 EUR. cartWith adds bottles
 * the way a wine page does and hands over to openedCart, which waits for the started cart activity
 * and builds it. picker waits until the quantity sheet can add, and row lays the cart list out by
 * hand so its rows exist. Each test signs in, clears PendingCartItems and runs under the
 * FreshDatabase rule.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static shop.ShopBackend.await;
import static shop.ShopBackend.json;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.soltator.activities.BaseActivity;
import com.soltator.fragments.QuantityPickerBottomSheetDialogFragment;
import com.soltator.marketsection.MerchandizingFragment;
import com.soltator.requestbodies.PutCartBody;
import com.soltator.restmanager.models.CartBackend;

import app.orders.ui.CartAddRequest;
import app.orders.ui.PendingCartItems;
import locale.LocaleUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import shop.ShopBackend;
import soltator.web.app.R;

/** The cart's entrances and screens: the quantity picked for a wine, the carts listed and opened, an item's bottles changed or removed. */
@RunWith(RobolectricTestRunner.class)
public class CartScreensTest {
    @Rule
    public final market.FreshDatabase database = new market.FreshDatabase();

    @Before
    public void offerWines() throws Exception {
        ShopBackend.signIn();
        // The static cart list is cleared so carts from other tests do not join the two carts
        // built below.
        PendingCartItems.carts.clear();
        ShopBackend.server.put("merchants", json("{id: 8, name: 'Cave du Vin', country: 'fr'}"));
        ShopBackend.server.put("merchants", json("{id: 9, name: 'Weinhaus', country: 'de'}"));
        ShopBackend.server.put("vintages", json("{id: 800, name: 'Chateau Test 2015'}"));
        ShopBackend.server.put("vintages", json("{id: 900, name: 'Riesling 2020'}"));
        ShopBackend.server.put("prices", json("{id: 80, merchant_id: 8, vintage_id: 800, amount: 10, currency: 'EUR'}"));
        // Each merchant gets its own price, so adding both vintages yields two separate carts.
        ShopBackend.server.put("prices", json("{id: 90, merchant_id: 9, vintage_id: 900, amount: 20, currency: 'EUR'}"));
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The quantity picker shown on the screen, once it can add. */
    public static QuantityPickerBottomSheetDialogFragment picker(FragmentActivity activity) throws Exception {
        // Each poll looks the sheet up again by its tag and checks that its binding is set and its
        // add button enabled, since any of these may not hold yet.
        await(() -> {
            QuantityPickerBottomSheetDialogFragment sheet = (QuantityPickerBottomSheetDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("QuantityPicker");
            return sheet != null && sheet.binding != null && sheet.binding.addToCart.isEnabled();
        });
        // Looked up once more because the lambda cannot hand its result out.
        return (QuantityPickerBottomSheetDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("QuantityPicker");
    }

    public static CartActivity openedCart(android.app.Activity from) throws Exception {
        // The started intent is consumed with getNextStartedActivity, so a later wait on the same
        // screen sees only newer starts.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(CartActivity.class.getName(), next.getComponent().getClassName());
        // Building from the started intent passes its extras, such as the cart id, to the new
        // screen.
        return Robolectric.buildActivity(CartActivity.class, next).setup().get();
    }

    /** Adds the bottles of a wine as the wine page's buy does, and opens its cart. */
    public static CartActivity cartWith(long vintageId, int bottles) throws Exception {
        BaseActivity wine = Robolectric.buildActivity(BaseActivity.class).setup().get();
        CartAddRequest request = new CartAddRequest(wine);
        request.vintageId = vintageId;
        request.quantity = bottles;
        request.start();
        return openedCart(wine);
    }

    static View row(CartActivity cart, int position) {
        RecyclerView list = cart.findViewById(R.id.cart_items);
        // With no parent to lay it out, the list is measured and laid out by hand into 1000 by
        // 2000 pixels on every call, so changed data is bound again before the children are read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // getChildAt returns null for a position past the rows laid out.
        return list.getChildAt(position);
    }

    /** Tapping an item's bottles edits it on the picker: the item is taken out and put back with the new count, on the same screen. */
    @Test
    public void anItemsBottlesAreChangedOnThePicker() throws Exception {
        // The cart starts with 2 bottles of vintage 800; plus raises this to 3, and the subtotal
        // awaited is €30.00, 3 times 10 EUR.
        CartActivity cart = cartWith(800, 2);
        row(cart, 0).findViewById(R.id.cart_item_bottles).performClick();
        QuantityPickerBottomSheetDialogFragment sheet = picker(cart);
        await(() -> "2 bottles".equals(sheet.binding.numBottles.getText().toString()));
        sheet.binding.plus.performClick();
        await(() -> "€30.00".equals(sheet.binding.subtotal.getText().toString()));
        sheet.binding.addToCart.performClick();

        await(() -> "3".equals(text(row(cart, 0), R.id.cart_item_bottles)));
        // No activity is started: the change is applied on the cart screen already open.
        assertNull(shadowOf(cart).peekNextStartedActivity());
        // An update whose fields are all null is sent to read the cart back from the server.
        CartBackend onBackend = LocaleUtils.getApi().updateCart(cart.cartId, new PutCartBody(null, null, null, null, null, null, null), "test", null).execute().body();
        // One item with 3 bottles shows that the old item was replaced rather than a second one
        // added.
        assertEquals(1, onBackend.items.size());
        assertEquals(3, onBackend.items.get(0).bottle_count);
        assertEquals("€30.00", text(cart.findViewById(R.id.fragment_container), R.id.cart_total));
    }

    /** With two carts, a cart leads to all of them, and a cart of the overview opens; removing its only wine leaves the other cart. */
    @Test
    public void theCartsAreListedOpenedAndEmptied() throws Exception {
        // Vintages 800 and 900 come from different merchants, so they land in two carts; second is
        // merchant 9's cart with 2 bottles.
        cartWith(800, 1);
        CartActivity second = cartWith(900, 2);
        // With two carts, the all-carts link must be visible.
        assertEquals(View.VISIBLE, second.findViewById(R.id.all_carts).getVisibility());
        second.findViewById(R.id.all_carts).performClick();
        CartActivity overview = openedCart(second);
        assertEquals(overview.getString(R.string.shopping_carts), overview.getSupportActionBar().getTitle().toString());
        RecyclerView carts = overview.findViewById(R.id.carts_list);
        carts.measure(0, 0);
        carts.layout(0, 0, 1000, 2000);
        // Rows follow the order the carts were made: merchant 8's first, then merchant 9's with
        // its 2 bottles.
        assertEquals("Cave du Vin", text(carts.getChildAt(0), R.id.cart_merchant));
        assertEquals("2 bottles", text(carts.getChildAt(1), R.id.cart_bottles));
        carts.getChildAt(1).performClick();

        CartActivity weinhaus = openedCart(overview);
        assertEquals("Riesling 2020", text(row(weinhaus, 0), R.id.cart_item_title));
        // Confirming removal of the cart's only wine empties it, and the screen is then expected
        // to show the remaining cart, whose first row is vintage 800.
        row(weinhaus, 0).findViewById(R.id.cart_item_remove).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "Chateau Test 2015".equals(text(row(weinhaus, 0), R.id.cart_item_title)));
        // Only the first cart remains in PendingCartItems.
        assertEquals(1, PendingCartItems.carts.size());
    }

    /** Without carts the screen says so; the shop tab's cart band opens the cart there is. */
    @Test
    public void theEmptyCartTellsSoAndTheShopTabLeadsToTheCart() throws Exception {
        CartActivity empty = Robolectric.buildActivity(CartActivity.class).setup().get();
        // Opened before any cart is added, so the cart_empty text must show.
        assertEquals(empty.getString(R.string.cart_empty), text(empty.findViewById(R.id.fragment_container), R.id.cart_empty));

        // 2 bottles at 10 EUR give the band summary checked below, 2 bottles and €20.00.
        long cartId = cartWith(800, 2).cartId;
        BaseActivity home = Robolectric.buildActivity(BaseActivity.class).setup().get();
        MerchandizingFragment shop = new MerchandizingFragment();
        // commitNow attaches the fragment synchronously, so its view exists before recyclerView is
        // read.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, shop).commitNow();
        RecyclerView list = shop.recyclerView;
        // A one-element array carries the found band out of the lambda.
        View[] band = new View[1];
        await(() -> {
            list.measure(0, 0);
            // The 20000-pixel height lets many more rows be laid out than the cart list's 2000,
            // and the band is found by its summary view rather than by position.
            list.layout(0, 0, 1000, 20000);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (list.getChildAt(i).findViewById(R.id.cart_band_summary) != null) {
                    band[0] = list.getChildAt(i);
                }
            }
            return band[0] != null;
        });
        assertEquals("2 bottles · €20.00", text(band[0], R.id.cart_band_summary));
        band[0].performClick();
        // The band must open the same cart id that cartWith created.
        assertEquals(cartId, openedCart(home).cartId);
    }
}
