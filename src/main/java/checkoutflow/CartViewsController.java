/*
 * Ties a checkout screen's order summary and coupon views to the current cart. The constructor
 * finds the coupon views inside the summary view and hooks up their clicks, and update re-syncs
 * those views whenever a new cart arrives. applyVoucherCode sends the coupon to the server and
 * passes the returned cart to the screen's callback. The cart field and pendingCall are shared
 * state: each coupon request reads the current cart, and cleanup cancels a request still running.
 */
package checkoutflow;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.soltator.checkout.R;
import com.soltator.jsonModels.ShipTo;
import com.soltator.requestbodies.PutCartBody;
import com.soltator.restmanager.models.CartBackend;

import java.math.BigDecimal;

import app.orders.ui.Localizer;
import app.orders.ui.MessageUtils;
import app.orders.ui.PendingCartItems;

import locale.LocaleUtils;

import orders.OrderSummaryHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The checkout screen's cart views: the order summary and the coupon entry. */
public final class CartViewsController {

    public interface CartUpdateCallback {
        void onCartUpdated(CartBackend cart);
    }

    public final Activity activity;
    public final CartUpdateCallback callback;
    public final OrderSummaryHelper.IcePackListener icePackListener;
    /**
     * Replaced by update. applyVoucherCode reads the country, state, zip and ice pack from
     * whatever cart is stored here when apply is tapped.
     */
    public CartBackend cart;
    public final OrderSummary orderSummary;
    public final View couponPrompt;
    public final View couponContainer;
    public final EditText couponInput;
    public final NestedScrollView scrollView;
    public final Localizer localizer;
    public final SharedPreferences preferences;
    /**
     * The coupon request in flight, or null. Its own response clears it, and so does cleanup.
     */
    public Call<CartBackend> pendingCall;

    public CartViewsController(Activity activity, CartUpdateCallback callback, OrderSummaryHelper.IcePackListener icePackListener, CartBackend cart,
            View summaryView, NestedScrollView scrollView, Localizer localizer, SharedPreferences preferences) {
        this.activity = activity;
        this.callback = callback;
        this.icePackListener = icePackListener;
        this.cart = cart;
        this.scrollView = scrollView;
        this.localizer = localizer;
        this.preferences = preferences;
        orderSummary = new OrderSummary(summaryView);
        couponPrompt = summaryView.findViewById(R.id.coupon_prompt);
        couponContainer = summaryView.findViewById(R.id.coupon_container);
        couponInput = summaryView.findViewById(R.id.coupon_input);
        // Tapping the prompt only reveals the input; nothing is sent until apply is tapped.
        couponPrompt.setOnClickListener(view -> {
            couponPrompt.setVisibility(View.GONE);
            couponContainer.setVisibility(View.VISIBLE);
        });
        summaryView.findViewById(R.id.coupon_apply).setOnClickListener(view -> applyVoucherCode(couponInput.getText().toString(), false));
    }

    public void update(CartBackend cart) {
        this.cart = cart;
        // A cart with a coupon discount shows the container with its applied code filled in.
        // Without one, the prompt returns and the container hides, but the input keeps whatever
        // text it last had.
        boolean hasCoupon = cart.coupon_discount != null;
        couponPrompt.setVisibility(hasCoupon ? View.GONE : View.VISIBLE);
        couponContainer.setVisibility(hasCoupon ? View.VISIBLE : View.GONE);
        if (hasCoupon) {
            couponInput.setText(cart.coupon_discount.code);
        }
    }

    /** Sends the coupon with the cart; the cart that comes back carries the discount. */
    public void applyVoucherCode(String code, boolean fromReminder) {
        // The cart's current shipping fields are sent back unchanged alongside the code, and the
        // last two arguments go as null.
        PutCartBody body = new PutCartBody(code, cart.shipping_country, cart.shipping_state, cart.ice_pack, cart.shipping_zip, null, null);
        pendingCall = LocaleUtils.getRestInterface().updateCart(cart.id, body, PendingCartItems.getRequestTag(), null);
        pendingCall.enqueue(new Callback<CartBackend>() {
            @Override
            public void onResponse(Call<CartBackend> call, Response<CartBackend> response) {
                // The field is cleared only if it still points at this call. A request started
                // later keeps its reference, so cleanup can still cancel it.
                if (pendingCall == call) {
                    pendingCall = null;
                }
                if (response.isSuccessful() && response.body() != null) {
                    callback.onCartUpdated(response.body());
                } else {
                    // A non-success reply, or a success with no body, shows the error text. A
                    // network failure instead ends silently in onFailure, with no message.
                    MessageUtils.showText(activity, PendingCartItems.errorMessage(activity, response));
                }
            }

            @Override
            public void onFailure(Call<CartBackend> call, Throwable t) {
                if (pendingCall == call) {
                    pendingCall = null;
                }
            }
        });
    }

    /** Drops a coupon call still under way, when the screen is left. */
    public void cleanup() {
        if (pendingCall != null) {
            pendingCall.cancel();
            pendingCall = null;
        }
    }

    /** The order's subtotal, shipping and total. */
    public static final class OrderSummary {
        public final View view;
        public ShipTo shipTo;

        public OrderSummary(View view) {
            this.view = view;
        }

        public void bind(CartBackend cart, boolean animate) {
            // Missing amounts count as zero, and the subtotal is derived as total minus shipping.
            // A total of 54.90 with shipping 4.90 shows a subtotal of 50.00, while no total with
            // shipping 4.90 shows -4.90.
            BigDecimal shipping = cart.shipping_amount != null ? cart.shipping_amount : BigDecimal.ZERO;
            BigDecimal total = cart.total_amount != null ? cart.total_amount : BigDecimal.ZERO;
            ((TextView) view.findViewById(R.id.summary_subtotal)).setText(view.getContext().getString(R.string.summary_subtotal, price(total.subtract(shipping), cart)));
            ((TextView) view.findViewById(R.id.summary_shipping)).setText(view.getContext().getString(R.string.summary_shipping, price(shipping, cart)));
            ((TextView) view.findViewById(R.id.summary_total)).setText(view.getContext().getString(R.string.summary_total, price(total, cart)));
        }

        private static String price(BigDecimal amount, CartBackend cart) {
            return androidx.activity.result.d_2.f(amount.floatValue(), cart.currency);
        }
    }
}
