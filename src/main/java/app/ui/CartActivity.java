package app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import com.soltator.activities.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;

import app.dispatch2.SwitchRunnable;
import app.orders.ui.PendingCartItems;
import app.tasks.TaskRunnable;
import com.soltator.jsonModels.ShipTo;
import com.soltator.restmanager.models.CartBackend;
import com.soltator.retrofit.SoltatorGoRestInterface;
import locale.LocaleUtils;
import soltator.web.app.R;

/** The shopping cart: one cart, the overview of several, or the empty state. */
public class CartActivity extends BaseActivity {
    public static int requestCode;
    public SoltatorGoRestInterface api = LocaleUtils.getApi();
    public ActionBar actionBar;
    public View loadingView;
    /** The cart the screen was opened for, and where the checkout started (for the analytics). */
    public long cartId;
    public String checkoutSource;
    public final CartObserver cartObserver = new CartObserver();
    public final CartsCallback cartsCallback = new CartsCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        actionBar = getSupportActionBar();
        loadingView = findViewById(R.id.loading);
        cartId = getIntent().getLongExtra("ARG_SHOPPING_CART_ID", 0L);
        checkoutSource = getIntent().getStringExtra("checkout_source");
        refreshCart(cartId, checkoutSource);
    }

    /** Shows the carts as they are now: the cart the screen was opened for, else one cart, the overview, or the empty state. */
    public void refreshCart(long cartId, String checkoutSource) {
        setLoading(true);
        CartBackend opened = PendingCartItems.getCart(cartId);
        runOnUiThread(new TaskRunnable(27, cartsCallback, opened != null ? new ArrayList<>(Collections.singletonList(opened)) : new ArrayList<>(PendingCartItems.carts)));
    }

    public void setLoading(boolean loading) {
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /** Shows one cart, shipped to the address the launching intent names. */
    public void showCart(CartBackend cart, boolean animate) {
        runOnUiThread(new SwitchRunnable(6, new CartFragmentLauncher(this), cart, (ShipTo) getIntent().getSerializableExtra("ARG_SHIP_TO")));
    }

    /** The carts to show, handed to TaskRunnable 27 once loaded. */
    public static final class CartsCallback {
        public final CartActivity activity;

        public CartsCallback(CartActivity activity) {
            this.activity = activity;
        }
    }

    /** Keeps the screen that shows the carts, so a change of the carts can reach it. */
    public static final class CartObserver {
        public CartActivity activity;

        public void register(CartActivity activity) {
            this.activity = activity;
        }
    }
}
