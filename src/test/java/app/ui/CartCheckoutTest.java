package app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static shop.ShopBackend.await;
import static shop.ShopBackend.json;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.soltator.activities.BaseActivity;

import app.orders.ui.CartAddRequest;
import app.orders.ui.PendingCartItems;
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
        ShopBackend.server.put("prices", json("{id: 80, merchant_id: 8, vintage_id: 800, amount: 10, currency: 'EUR'}"));
        ShopBackend.signIn();
        PendingCartItems.carts.clear();
    }

    /** A wine added to the cart opens the cart screen, whose button leads to the checkout of that cart. */
    @Test
    public void addedWineOpensTheCartAndItsCheckout() throws Exception {
        BaseActivity wine = Robolectric.buildActivity(BaseActivity.class).setup().get();
        CartAddRequest request = new CartAddRequest(wine);
        request.vintageId = 800;
        request.quantity = 3;
        request.start();
        await(() -> shadowOf(wine).peekNextStartedActivity() != null);
        Intent toCart = shadowOf(wine).getNextStartedActivity();
        assertEquals(CartActivity.class.getName(), toCart.getComponent().getClassName());

        CartActivity cart = Robolectric.buildActivity(CartActivity.class, toCart).setup().get();
        RecyclerView items = cart.findViewById(R.id.cart_items);
        assertEquals(1, items.getAdapter().getItemCount());
        cart.findViewById(R.id.checkout_button).performClick();
        Intent toCheckout = shadowOf(cart).getNextStartedActivity();
        assertEquals(CheckoutReviewOrderActivity.class.getName(), toCheckout.getComponent().getClassName());

        CheckoutReviewOrderActivity checkout = Robolectric.buildActivity(CheckoutReviewOrderActivity.class, toCheckout).setup().get();
        assertEquals(toCart.getLongExtra("ARG_SHOPPING_CART_ID", -1), checkout.cartBackend.id);
    }
}
