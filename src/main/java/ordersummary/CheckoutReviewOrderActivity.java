/*
 * Runs the review-order step of checkout for one shopping cart. It reads the cart id from the
 * launching intent, takes the cart from PendingCartItems, and binds it to the order summary
 * controller, the merchant header and the cart items adapter. Shipping choices either go straight
 * to updateCartShipping or first open a pickup-location picker. A cart returned by the server goes
 * through onCartUpdated, which stores it and calls refreshCart to re-read it and rebind the views.
 * Checkout runs validateAndCheckout, whose retry path calls submitCheckout to post the purchase
 * order; PurchaseOrderCallback then opens the payment confirmation URL or submits the order. The
 * fields cartBackend, purchaseOrderBody, purchaseOrderFull and carrierService carry state between
 * these asynchronous callbacks and activity results.
 */
package ordersummary;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.soltator.CoreApplication;
import com.soltator.activities.WebViewActivity;
import com.soltator.checkout.AddDeliveryInstructionsDialogFragment;
import com.soltator.checkout.R;
import com.soltator.checkout.activities.FinalDeliveryAddressConfirmationActivity;
import com.soltator.checkout.activities.IcePackInfoActivity;
import com.soltator.checkout.activities.LocationPickerActivity;
import com.soltator.checkout.activities.OrderSummaryBaseActivity;
import com.soltator.databasemanager.othermodels.CarrierService;
import com.soltator.jsonModels.ErrorResponse;
import com.soltator.jsonModels.PurchaseOrderBody;
import com.soltator.jsonModels.PurchaseOrderFull;
import com.soltator.jsonModels.ShipTo;
import com.soltator.jsonModels.Status;
import com.soltator.jsonModels.address.AddressFormat;
import com.soltator.models.VoucherCode;
import com.soltator.requestbodies.CartContext;
import com.soltator.requestbodies.PutCartBody;
import com.soltator.restmanager.models.CartBackend;
import com.soltator.restmanager.models.MerchantBackend;
import com.soltator.restmanager.models.OptionBackend;
import com.soltator.restmanager.models.PickupLocation;
import com.soltator.retrofit.SoltatorGoRestInterface;
import com.soltator.views.FancyPriceView;
import com.soltator.views.ViewUtils;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.ui2.CartItemsAdapter;
import analytics.Analytics;
import callbacks.CartReadyCallback;
import checkoutflow.AnalyticsHelper;
import checkoutflow.CarrierServiceHelper;
import checkoutflow.CartMutationHelper;
import checkoutflow.CartViewsController;
import checkoutflow.CheckoutUtils;
import app.ui.listeners.MerchantHeaderHolder;
import checkoutflow.OrderReviewSheet;
import checkoutflow.PaymentSetupHelper;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;
import dates.DateUtils;
import events.PurchaseOrderEvent;
import feedback.FeedbackClickListener;
import holders.CarrierServiceHolder;
import locale.LocaleUtils;
import network.NetworkUtils;
import app.links.PaymentLinks;
import app.orders.ui.AppConfig;
import orders.CouponReminderDialog;
import orders.CouponSplitListener;
import orders.CouponSplitManager;
import app.orders.ui.MessageUtils;
import orders.OrderSummaryHelper;
import app.orders.ui.PendingCartItems;
import payment.AddressRow;
import payment.CheckoutAction;
import payment.FeedbackRow;
import payment.GooglePayRow;
import payment.ShippingRow;

/**
 * All the necessary parameters can be put in bundle
 * Shopping_cart_id
 */
public class CheckoutReviewOrderActivity extends OrderSummaryBaseActivity implements OrderSummaryHelper.IcePackListener, CartViewsController.CartUpdateCallback, OrderSummaryHelper.OrderSummaryListener, AddDeliveryInstructionsDialogFragment.InstructionsListener, CarrierServiceHelper.DeliveryInstructionsListener {

	/**
	 * Last purchase order returned by the checkout call. It is saved in onSaveInstanceState and
	 * restored in initViewsAndCart, so onNewIntent can still pass it to the checkout action after
	 * the activity is recreated.
	 */
	public PurchaseOrderFull purchaseOrderFull;
	/**
	 * Controller built in initViewsAndCart over the order_summary view. refreshCart and
	 * onCartUpdated keep its cart current, and cleanup is called before leaving by back or home.
	 */
	public CartViewsController reviewOrderManager;
	/**
	 * REST interface for the checkoutCart and updateCart calls. It is assigned at the start of
	 * initViewsAndCart, so neither call can run before that method.
	 */
	public SoltatorGoRestInterface apiService;

	///////////////////////
	// Bundles parameters
	///////////////////////
	public CartBackend cartBackend;
	/**
	 * Cart id from the ARG_SHOPPING_CART_ID extra. updateCartShipping and addOptionalItems use it
	 * to re-read the cart from PendingCartItems, and it is forwarded to IcePackInfoActivity.
	 */
	public long shoppingCartId; //extra

	///////////
	// Views //
	///////////
	public View ageLimitView;
	public FancyPriceView totalPriceView;
	/**
	 * Can be null, because findViewById returns null when the chosen layout has no
	 * nested_scroll_view. Each scroll call in this class checks it first.
	 */
	public NestedScrollView scrollView;

	/**
	 * True while the checkout feedback dialog has not been requested. Back and home check it to
	 * show the dialog instead of leaving, and showFeedbackDialog clears it.
	 */
	public boolean shouldShowFeedback;
	public CartItemsAdapter cartItemsAdapter;
	/**
	 * Carrier service the user last selected. It is kept so that the pickup-location result
	 * (request 1009) can be applied with that service's system id.
	 */
	public CarrierService carrierService;
	/**
	 * Set to true only when the payment setup check in addOptionalItems succeeds. It is reported
	 * in analytics and passed to recordCheckoutResult.
	 */
	public boolean googlePayEnabled;

	/**
	 * No-op implementation of the method-less CheckoutListener, passed to
	 * CountryAddressFormatListener from loadAddressForCountry.
	 */
	public static final class EmptyCheckoutListener implements CheckoutListener{}

	/**
	 * Synchronized on the activity, like hideLoading and loadAddressForCountry, so loading-state
	 * changes made from network callbacks do not interleave.
	 */
	@Override
	public final synchronized void showLoading() {
		super.showLoading();
	}

	@Override
	public final synchronized void hideLoading() {
		super.hideLoading();
	}

	/**
	 * Marker interface with no methods; showAddressError accepts one but does not read it.
	 */
	public interface CheckoutListener { }

	/**
	 * Handles the response of the checkoutCart call started in submitCheckout. It keeps the body
	 * and cart id so that an order not awaiting authorization can be submitted with the same data.
	 */
	public static final class PurchaseOrderCallback implements Callback<PurchaseOrderFull> {
		public final CheckoutReviewOrderActivity activity;
		public final PurchaseOrderBody body;
		public final long cartId;

		public PurchaseOrderCallback(long cartId, CheckoutReviewOrderActivity activity, PurchaseOrderBody body) {
			this.activity = activity;
			this.body = body;
			this.cartId = cartId;
		}

		@Override
		public final void onFailure(Call<PurchaseOrderFull> call, Throwable t) {
			// A network failure only clears the loading state; no message is shown and the
			// activity's order fields are left unchanged.
			activity.hideLoading();
		}

		@Override
		public final void onResponse(Call<PurchaseOrderFull> call, Response<PurchaseOrderFull> response) {
			activity.hideLoading();
			if (response.isSuccessful()) {
				// Stored before the status check, so a payment return URI handled in onNewIntent
				// and a later onSaveInstanceState both see the new order.
				activity.purchaseOrderFull = response.body();
				PaymentSetupHelper.recordCheckoutResult(activity.cartBackend, activity.googlePayEnabled);

				// An order awaiting payment authorization is confirmed at pay_confirm_url. The
				// page opens in WebViewActivity when the android_pay_confirm_url_in_webview flag
				// equals 1, and otherwise in an external viewer.
				if (Status.Awaiting_Payment_Auth.equals(activity.purchaseOrderFull.status)) {
					Intent intent;
					if (android.support.v4.media.b_2.c("android_pay_confirm_url_in_webview") == 1L) {
						intent = new Intent(activity, WebViewActivity.class);
						intent.putExtra("web_url", activity.purchaseOrderFull.pay_confirm_url);
					} else {
						intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.purchaseOrderFull.pay_confirm_url));
						// An external viewer starts in its own task without a transition. Payment
						// return URIs with the PaymentLinks.SCHEME scheme arrive in onNewIntent.
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
					}
					activity.startActivity(intent);
					// Setting resumedFlag makes onResume skip refreshCart when the activity comes
					// back after the confirmation page.
					activity.resumedFlag.set(true);
				} else {
					// Any other status submits the order straight away with the id of the returned
					// order, using the same two false flags as submitPurchaseOrder.
					PaymentSetupHelper.submitOrder(activity, activity.cartBackend, body, activity.purchaseOrderFull, activity.checkoutAdapter.getCheckoutListener(),
							cartId, activity.checkoutForm, activity.addressFormat, activity.purchaseOrderFull.id, false, false);
				}
			} else {
				activity.hideLoading();
				// The error body is read through d_2.I0. The message comes from the server error
				// when one is present; otherwise the generic oops_error string is shown.
				ErrorResponse errorResponse = com.google.android.play.core.appupdate.d_2.I0(response);
				activity.showErrorMessage(errorResponse != null && errorResponse.getError() != null? errorResponse.getError().getMessage() : activity.getString(R.string.oops_error));
			}
		}
	}

	/**
	 * Adapts CheckoutAction.Callback. A ready body is stored and sent through validateAndCheckout
	 * with googlePay false, so the regular price-change flag applies. Errors are only logged.
	 */
	public static final class PurchaseOrderListener implements CheckoutAction.Callback {
		public final CheckoutReviewOrderActivity activity;

		public PurchaseOrderListener(CheckoutReviewOrderActivity activity) {
			this.activity = activity;
		}

		@Override
		public final void onPurchaseOrderReady(PurchaseOrderBody body) {
			activity.purchaseOrderBody = body;
			activity.validateAndCheckout(activity.cartBackend.id, body, false);
		}

		@Override
		public final void onError() {
			Log.e("OrderSummaryActivity", "onError");
		}
	}

	// Shows an address error and scrolls to the order summary section.
	public static void showAddressError(CheckoutListener listener, CheckoutReviewOrderActivity activity, String message) {
		// The message is shown and tracked with the review sheet's country and source before
		// scrolling. orderReviewSheet is dereferenced here, so it must already exist.
		MessageUtils.showText(activity, message);
		OrderReviewSheet sheet = activity.orderReviewSheet;
		CheckoutUtils.trackAddressError(sheet.country, sheet.source, message);
		int top = activity.orderSummaryView.getTop();
		NestedScrollView scrollView = activity.scrollView;
		if (scrollView != null) {
			// smoothScrollBy takes deltas, so subtracting the current offsets lands at the
			// absolute position (0, top). Example: scrollY 900 and top 300 give dy -600, which
			// scrolls up to 300.
			scrollView.smoothScrollBy(0 - scrollView.getScrollX(), top - scrollView.getScrollY());
		}
		activity.onAddressErrorShown();
	}

	@Override
	public final void showVoucherReminder() {
		CouponSplitManager couponSplitManager = this.couponSplitManager;
		// The click handler is created before the checks and is attached only if a reminder dialog
		// is built.
		com.facebook.appevents.ml.a_2 onCtaClicked = new com.facebook.appevents.ml.a_2(this, 24);
		// A reminder appears only when the manager reports the variant, or the
		// IGNORE_COUPON_SPLIT_VARIANT preference is true, and a voucher code also exists.
		if (couponSplitManager.isInVariant() || couponSplitManager.preferences.getBoolean("IGNORE_COUPON_SPLIT_VARIANT", false)) {
			VoucherCode voucherCode = couponSplitManager.getVoucherCode();
			if (voucherCode != null) {
				couponSplitManager.dismissReminder();
				CouponSplitListener splitListener = new CouponSplitListener(couponSplitManager, voucherCode);
				CouponReminderDialog reminderDialog = new CouponReminderDialog(this, splitListener);
				couponSplitManager.reminderDialog = reminderDialog;
				reminderDialog.body = voucherCode.getBodyCheckoutApply();
				reminderDialog.ctaCopy = voucherCode.getCheckoutCtaCopy();
				reminderDialog.onCtaClicked = onCtaClicked;
				// The dialog is posted to the main looper with a 1000 ms delay, while the show
				// event on the next line is tracked at once, before the dialog appears.
				new Handler(Looper.getMainLooper()).postDelayed(new androidx.activity.g_2(reminderDialog, 29), 1000L);
				CouponSplitManager.trackEvent(couponSplitManager, Analytics.AnalyticsEvent.CAMPAIGN_VOUCHER_CODE_CHECKOUT_REMINDER_SHOW, voucherCode, null, 12);
			}
		}
	}

	@Override
	public final void onCheckoutActionClicked(CheckoutAction action) {
		// When delivery instructions are required but empty, checkout is blocked: a message is
		// shown, the view scrolls to the order summary, loading is cleared, and the method returns
		// before the cart is ensured. continueCheckout applies the same guard.
		if (cartBackend.isDeliveryInstructionsRequired() && TextUtils.isEmpty(checkoutForm.deliveryInstructions)) {
			MessageUtils.showMessage(this, R.string.please_choose_delivery_instruction);
			int top = orderSummaryView.getTop();
			if (scrollView != null) {
				scrollView.smoothScrollBy(0 - scrollView.getScrollX(), top - scrollView.getScrollY());
			}
			hideLoading();
			return;
		}
		// Otherwise the action continues from the callback given to CartMutationHelper.ensureCart,
		// which holds this activity and the clicked action.
		CartMutationHelper.ensureCart(cartMutationTarget, new com.facebook.login.e_2(4, this, action));
	}

	@Override
	public final CartBackend getCartBackend() {
		return cartBackend;
	}

	@Override
	public final int getLayoutResId() {
	    // A value of 1 for checkout_overview_change_address selects the reorder layout; any other
	    // value, including an unset one, selects the standard layout.
	    return AppConfig.getInstance().getLongValue("checkout_overview_change_address") == 1L? R.layout.content_order_summary_tweak_reorder : R.layout.content_order_summary;
    }

	@Override
	public final String getShippingCountry() {
		// Falls back to the locale default country while cartBackend is null, for example before
		// initViewsAndCart has loaded it.
		return cartBackend != null? cartBackend.shipping_country : LocaleUtils.getDefaultCountry();
	}

	@Override
	public final void continueCheckout() {
		// Same required-instructions guard as in onCheckoutActionClicked; super.continueCheckout
		// runs only when instructions are present or not required.
		if (cartBackend.isDeliveryInstructionsRequired() && TextUtils.isEmpty(checkoutForm.deliveryInstructions)) {
			MessageUtils.showMessage(this, R.string.please_choose_delivery_instruction);
			int top = orderSummaryView.getTop();
			if (scrollView != null) {
				scrollView.smoothScrollBy(0 - scrollView.getScrollX(), top - scrollView.getScrollY());
			}
			hideLoading();
			return;
		}
		super.continueCheckout();
	}

	@Override
	public final void onAndroidPayButtonClicked() {
		// Only records the analytics event. This class acts on Google Pay later, in
		// onEventMainThread (with googlePay true) and in result code 4456.
		AnalyticsHelper.track(cartBackend, Analytics.AnalyticsEvent.CHECKOUT_FLOW_BUTTON_ANDROID_PAY);
	}

	@Override
	public final void initViewsAndCart(Bundle savedInstanceState) {
		apiService = LocaleUtils.getRestInterface();

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		ViewUtils.setActionBarTypeface(this);

		totalPriceView = (FancyPriceView) findViewById(R.id.order_total);
		scrollView = (NestedScrollView) findViewById(R.id.nested_scroll_view);

		RecyclerView shippingOptionsRecyclerView = (RecyclerView) findViewById(R.id.shipping_options_recyclerview);

		Bundle extras = getIntent().getExtras();
		// Without extras the activity finishes, and none of the cart, controller or adapter setup
		// below runs.
		if (extras == null) {
			supportFinishAfterTransition();
		} else {
			// Bundle.getLong returns 0 when the key is missing.
			long shoppingCartId = extras.getLong("ARG_SHOPPING_CART_ID");
			// The checkout start time is written to preferences before the cart is loaded.
			CoreApplication.instance.getPreferences().edit().putLong("checkout_flow_start_time", System.currentTimeMillis()).apply();
			CheckoutUtils.onCheckoutFlowStarted();

			this.shoppingCartId = shoppingCartId;

			// The cart comes from PendingCartItems, not from the network. The controller, header
			// and adapter below are all built around this instance, and refreshCart later replaces
			// it.
			cartBackend = PendingCartItems.getCart(shoppingCartId);

			reviewOrderManager = new CartViewsController(this, this, this, cartBackend, findViewById(R.id.order_summary), scrollView, localizer, preferences);

            MerchantHeaderHolder merchantHeaderHolder = new MerchantHeaderHolder(this, cartBackend, findViewById(R.id.content_merchant_section));
            merchantHeaderHolder.bindCart();

            ageLimitView = findViewById(R.id.age_limit_dk);

            cartItemsAdapter = new CartItemsAdapter(this, cartBackend, this, this);
            shippingOptionsRecyclerView.setAdapter(cartItemsAdapter);

			// Feedback is offered only until showFeedbackDialog writes the "feedback requested"
			// preference.
			if(!preferences.getBoolean("feedback requested", false)) {
				shouldShowFeedback = true;
			}

			// Restores the order saved in onSaveInstanceState, under the same key.
			if (savedInstanceState != null) {
				purchaseOrderFull = (PurchaseOrderFull) savedInstanceState.getSerializable("purchase_order_full");
			}

			// Dereferences cartBackend, so this line needs PendingCartItems to have held a cart
			// for the id.
			checkoutAdapter.cartId = cartBackend.id;
		}
	}

	@Override
	public final void showReviewOrderSheet() {
		String country = getShippingCountry();
		String currency;
		// The currency comes from the cart when it has one; otherwise from the default locale,
		// e.g. a de_DE locale gives EUR. Currency.getInstance throws for a locale with no country.
		if (cartBackend != null && cartBackend.currency != null) {
			currency = cartBackend.currency.getCurrencyCode();
		} else {
			currency = Currency.getInstance(Locale.getDefault()).getCurrencyCode();
		}
		// A new sheet is built on each call. It is kept in orderReviewSheet so
		// setDeliveryInstructions, showAddressError and refreshCart can reach it.
		orderReviewSheet = new OrderReviewSheet(this, country, currency, cartBackend, null, addressFormat, orderSummaryView, checkoutForm, "Review order", true, appConfig);
        orderReviewSheet.show(true);
    }

	@Override
	public final void setDeliveryInstructions(String deliveryInstructions) {
		// The form is updated first, so the required-instructions guards see the value. The text
		// is then mirrored into the sheet's input, which needs orderReviewSheet to be set.
		checkoutForm.deliveryInstructions = deliveryInstructions;
		orderReviewSheet.deliveryInstructionsInput.getEditText().setText(deliveryInstructions);
	}

	@Override
	public final void openGooglePayDialog() {
		PaymentSetupHelper.showGooglePayDialog(this);
	}

	@Override
	public final synchronized void loadAddressForCountry(final CheckoutAction action, boolean isFirstCheckout) {
		// super runs first. The method then returns silently when getAddressField finds no country
		// in the form or the prefill.
		super.loadAddressForCountry(action, isFirstCheckout);

		final EmptyCheckoutListener checkoutListener = new EmptyCheckoutListener();
		final String country = getAddressField("country");
		if(TextUtils.isEmpty(country)) {
			return;
		}

		// When offline, only a message is shown and no loading state is started.
		if (NetworkUtils.isConnected()) {
			showLoading();
			// The format is requested for the lower-cased code, e.g. "NL" becomes "nl", while the
			// listener receives the original string.
			String lowerCountry = country.toLowerCase();
			PendingCartItems.loadAddressFormat(this, new CountryAddressFormatListener(checkoutListener, this, country), lowerCountry);
		} else {
			MessageUtils.showText(this, getString(R.string.no_internet_connection));
		}
	}

	@Override
	public final void onPaymentSetupRequested() {
		// Payment setup runs only after CartMutationHelper.ensureCart, with a CartReadyCallback
		// bound to this activity.
		CartMutationHelper.ensureCart(cartMutationTarget, new CartReadyCallback(this, 14));
	}

	@Override
	public final void showGooglePayButton() {
		googlePayButton.setLayoutResource(R.layout.buy_with_googlepay_button);
	}

	@Override
	public final void addOptionalItems() {

		// The summary and market rows are added only when d_2.z0 returns true for 1 and the cart.
		// The market checks use the device default country, not the cart's shipping country: "nl"
		// adds ShippingRow and "be" adds AddressRow.
		if(com.google.android.play.core.appupdate.d_2.z0(1, cartBackend)) {
			checkoutAdapter.listeners.add(cartSummaryRow);
			if("nl".equals(LocaleUtils.getDefaultCountry())) {
				checkoutAdapter.listeners.add(new ShippingRow());
			}
			if("be".equals(LocaleUtils.getDefaultCountry())) {
				checkoutAdapter.listeners.add(new AddressRow());
			}

			// ONLY if available in this market.
			if (PaymentSetupHelper.isCountrySupported(PendingCartItems.getCart(shoppingCartId).shipping_country)) {
				PaymentSetupHelper googlePayHelper = PaymentSetupHelper.getInstance();
				googlePayHelper.checkSetup(this, new PaymentSetupHelper.PaymentSetupCallback() {
					@Override
					public void onSuccess() {
						googlePayEnabled = true;
						checkoutAdapter.listeners.add(0, new GooglePayRow());
						checkoutAdapter.notifyItemInserted(0);
						updateCheckoutButton();
					}

					@Override
					public void onFailure() {
						updateCheckoutButton();
					}
				});
			}
		}

		// When d_2.z0 returns true for 2 and the cart, the feedback row is appended after any rows
		// added above.
		if (com.google.android.play.core.appupdate.d_2.z0(2, cartBackend)) {
			checkoutAdapter.listeners.add(new FeedbackRow());
			checkoutAdapter.notifyItemInserted(checkoutAdapter.getItemCount());
		}

		// Runs at once, so the button is updated again when the Google Pay check later calls back.
		updateCheckoutButton();
	}

	///////////////////////////////////
	//////////// Callback
	///////////////////////////////////

	@Override
	public final void proceedWithIcePack(boolean icePackAccepted) {
		// The activity is passed both as the context and as the listener, with the final flag set
		// to true.
		OrderSummaryHelper.updateIcePack(this, this, cartBackend, icePackAccepted, true);
	}

	@Override
	public final void submitPurchaseOrder(String purchaseOrderId) {
		// Uses the stored purchaseOrderBody, purchaseOrderFull and shoppingCartId. The order id
		// comes from the caller rather than from purchaseOrderFull.
		PaymentSetupHelper.submitOrder(this, cartBackend, purchaseOrderBody, purchaseOrderFull, checkoutAdapter.getCheckoutListener(),
				shoppingCartId, checkoutForm, addressFormat, purchaseOrderId, false, false);
	}

	@Override
	public final void maybeShowAddressConfirmation() {
		// The confirmation screen is considered only when address_speed_bump is "on" and the
		// cooldown is a positive number of minutes. A null or non-positive cooldown leaves
		// cooldownMillis null, and nothing opens.
		if("on".equals(localizer.getValue("address_speed_bump"))) {
			Long cooldownMillis = null;
			Integer cooldown = localizer.getInt(0, "address_speed_bump_cooldown");
			if(cooldown != null && cooldown > 0) {
				cooldownMillis = TimeUnit.MINUTES.toMillis(cooldown);
			}
			if(cooldownMillis != null) {
				long lastTimeWhenFinalDeliveryAddressConfirmationWasOpened = preferences.getLong("LAST_TIME_WHEN_FINAL_DELIVERY_ADDRESS_CONFIRMATION_WAS_OPENED_IN_MILLIS", 0);
				long millis = System.currentTimeMillis();
				// Example: a cooldown of 30 gives 1,800,000 ms, and the screen opens only if more
				// than that has passed since the stored timestamp. The default of 0 lets the first
				// check pass; this class reads the timestamp but does not write it.
				if((millis - lastTimeWhenFinalDeliveryAddressConfirmationWasOpened) > cooldownMillis) {
					Intent intent = new Intent(this, FinalDeliveryAddressConfirmationActivity.class);
					if(orderReviewSheet != null) {
						intent.putExtra("ARG_DISPLAY_ADDRESS", orderReviewSheet.getDisplayAddress());
					}
					// True only when the form exists, has no saved address id, and the address
					// format carries a prefill.
					intent.putExtra("ARG_HAS_USER_PREFILL", checkoutForm != null && TextUtils.isEmpty(checkoutForm.addressId) && CheckoutUtils.hasPrefill(addressFormat));
					intent.putExtra("ARG_PREFILL_PROPERTY", CheckoutUtils.getPrefillProperty(addressFormat));
					// Request code 1010 is not matched by the switch in onActivityResult and
					// reaches only super.
					startActivityForResult(intent, 1010);
				}
			}
		}
	}

	@Override
	public final void logReviewOrderScreen() {
		// Pickup locations are reported as true when any carrier service detail is of RELAY type;
		// the loop stops at the first match.
		if (cartBackend != null) {
			boolean showPickupLocationButton = false;
			if (cartBackend.carrier_service_details != null) {
				CarrierServiceHelper.loadForCart(cartBackend.id);
				for (CarrierService carrierService : cartBackend.carrier_service_details) {
					if (CarrierServiceHelper.CarrierServiceType.RELAY.equals(CarrierServiceHelper.getType(carrierService))) {
						showPickupLocationButton = true;
						break;
					}
				}
			}
			AnalyticsHelper.track(cartBackend, Analytics.AnalyticsEvent.CHECKOUT_FLOW_SHOW_REVIEW_ORDER_SCREEN,
					"Google Pay enabled", googlePayEnabled,
					"Cart total", cartBackend.total_amount,
					"Cart shipping", cartBackend.shipping_amount,
					"Existing customer", PaymentSetupHelper.isExistingCustomer(),
					"Prefill", CheckoutUtils.getPrefillProperty(addressFormat),
					"Pickup locations", showPickupLocationButton);
		}
	}

	public final void submitCheckout(long cartId, PurchaseOrderBody body) {
		// Instructions are always overwritten from the form. A missing email is taken from the
		// payment address, else from the form's full address. A missing shipping address is taken
		// from the form's full address.
		body.shipping_instructions = checkoutForm.deliveryInstructions;
		if (body.shipping.email == null) {
			if (body.payment.fullAddress != null) {
				body.shipping.email = body.payment.fullAddress.get("email");
			} else if (checkoutForm.fullAddress != null) {
				body.shipping.email = checkoutForm.fullAddress.get("email");
			}
		}

		if (body.shipping.fullAddress == null) {
			body.shipping.fullAddress = checkoutForm.fullAddress;
		}
		/////////////////////
		// Submit purchase order.
		/////////////////////
		showLoading();
		// Loading is shown just before the call, and PurchaseOrderCallback hides it on both
		// success and failure.
		apiService.checkoutCart(cartId, body, CartContext.CHECKOUT).enqueue(new PurchaseOrderCallback(cartId, this, body));
	}

	@Override
	public final void onCartUpdated(CartBackend cart) {
		// Stored first, because refreshCart re-reads the cart from PendingCartItems by id; without
		// this it would rebind the old cart.
		PendingCartItems.storeCart(cart);
		refreshCart();

		reviewOrderManager.cart = cart;

		// Analytics
		CarrierServiceHolder carrierServiceHolder = cartItemsAdapter.carrierServiceHolder;
		// One event is sent per carrier service. A null entry is still reported, with empty names,
		// zero hours and a null price. Example: three services send positions 0, 1 and 2 with the
		// same interaction count, which then goes up by one.
		if (carrierServiceHolder != null && carrierServiceHolder.cart != null && carrierServiceHolder.carrierServices != null) {
			for (int i = 0; i < carrierServiceHolder.carrierServices.size(); i++) {
				CarrierService carrier = carrierServiceHolder.carrierServices.get(i);
				String carrierDisplayName = "";
				String shippingOption = "";
				long estimatedDeliveryTimeMin = 0;
				long estimatedDeliveryTimeMax = 0;
				BigDecimal shippingPrice = null;
				if (carrier != null) {
					carrierDisplayName = carrier.carrierDisplayName;
					shippingOption = carrier.service_type;
					// Hours from now until the promised delivery window bounds.
					estimatedDeliveryTimeMin = DateUtils.hoursUntil(carrier.promisedDeliveryDateFrom);
					estimatedDeliveryTimeMax = DateUtils.hoursUntil(carrier.promisedDeliveryDateTo);
					if (carrier.cart_total != null) {
						shippingPrice = carrier.cart_total.shipping_amount;
					}
				}
				AnalyticsHelper.track(carrierServiceHolder.cart, Analytics.AnalyticsEvent.CHECKOUT_REVIEW_ORDER_SCREEN,
						"carrier_display_name", carrierDisplayName,
						"shipping_price", shippingPrice,
						"shipping_option", shippingOption,
						"estimated_delivery_time_min_hours", estimatedDeliveryTimeMin,
						"estimated_delivery_time_max_hours", estimatedDeliveryTimeMax,
						"position_of_option", i,
						"interaction_count", carrierServiceHolder.interactionCount
				);
			}
			if (carrierServiceHolder.carrierServices.size() > 0) {
				carrierServiceHolder.interactionCount++;
			}
		}
	}

	///////////////////////////////////
	//////////// Utils
	///////////////////////////////////

	public final String getAddressField(String key) {
		String result = null;
		// A present form shipping address wins even when it lacks the key; the result is then null
		// with no fallback to the prefill. The prefill is used only when the form or its
		// shippingAddress is null. Example: a form address without "country" makes
		// loadAddressForCountry return early.
		if(checkoutForm != null && checkoutForm.shippingAddress != null) {
			if(checkoutForm.shippingAddress.containsKey(key)) {
				result = checkoutForm.shippingAddress.get(key);
			}
		} else if(addressFormat != null && addressFormat.prefill != null &&
				addressFormat.prefill.getShipping() != null &&
				addressFormat.prefill.getShipping().address != null &&
				addressFormat.prefill.getShipping().address.containsKey(key)) {
			result = addressFormat.prefill.getShipping().address.get(key);
		}
		return result;
	}

	///////////////////////////////////
	////////////Adapter callbacks /////
	///////////////////////////////////
	@Override
	public final void onCarrierServiceSelected(CarrierService carrierService) {
		this.carrierService = carrierService;
		// A RELAY service first opens LocationPickerActivity with the current location, the
		// merchant and the service id, and the cart is updated from result 1009. Other services
		// update the cart at once with no location.
		if (CarrierServiceHelper.CarrierServiceType.RELAY.equals(CarrierServiceHelper.getType(carrierService))) {
			Intent intent = new Intent(this, LocationPickerActivity.class);
			PickupLocation pickupLocationDetails = cartBackend.pickup_location_details;
			if (pickupLocationDetails != null && pickupLocationDetails.location != null) {
				intent.putExtra("location", pickupLocationDetails.location);
			}
			intent.putExtra("merchant_id", cartBackend.merchant_id);
			intent.putExtra("carrier_service_system_id", carrierService.carrierServiceSystemId);
			startActivityForResult(intent, 1009);
		} else {
			updateCartShipping(carrierService.carrierServiceSystemId, null);
		}
	}

	///////////////////////////////////
	///////// Checkout Flow /////
	///////////////////////////////////

	public final void validateAndCheckout(final long cartId, final PurchaseOrderBody body, final boolean googlePay) {
		// A shipping address is filled in only when missing, preferring the form's shippingAddress
		// over its fullAddress.
		if (body.shipping.fullAddress == null) {
			if (checkoutForm != null) {
				if (checkoutForm.shippingAddress != null) {
					body.shipping.fullAddress = checkoutForm.shippingAddress;
				} else if (checkoutForm.fullAddress != null) {
					body.shipping.fullAddress = checkoutForm.fullAddress;
				}
			}
		}

		PendingCartItems.submitPendingCart(this, cartId, cartBackend, body, new PendingCartItems.ResultListener() {
			@Override
			public boolean shouldShowPriceChangeDialog() {
				boolean checkPrice = false;
				// For Google Pay, a gpay flag of 1 returns true. Otherwise, including Google Pay
				// with any other gpay value, the regular flag decides. Example: googlePay true,
				// gpay 0 and regular 1 give true.
				if (googlePay && localizer.getInt(0, "price_change_gpay_dialog_checkout") == 1) {
					checkPrice = true;
				} else if (localizer.getInt(0, "price_change_regular_dialog_checkout") == 1) {
					checkPrice = true;
				}
				return checkPrice;
			}

			@Override
			public void showLoading() {
				CheckoutReviewOrderActivity.this.showLoading();
			}

			@Override
			public void hideLoading() {
				CheckoutReviewOrderActivity.this.hideLoading();
			}

			@Override
			public void onError(String message) {
				AppCompatActivity activity = CheckoutReviewOrderActivity.this;
				if (activity != null) {
					Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
				}
				CheckoutReviewOrderActivity.this.hideLoading();
				if (scrollView != null) {
					// After a submission error the view scrolls back to the top (0, 0), unlike the
					// address errors, which scroll to the order summary.
					scrollView.smoothScrollBy(0 - scrollView.getScrollX(), 0 - scrollView.getScrollY());
				}
			}

			@Override
			public void onCartChanged(CartBackend cart) {
				CheckoutReviewOrderActivity.this.onCartUpdated(cart);
			}

			@Override
			public void onRetryCheckout(long cartId, PurchaseOrderBody body) {
				// The retry path posts the purchase order through submitCheckout.
				CheckoutReviewOrderActivity.this.submitCheckout(cartId, body);
			}
		});
	}

	public final void showFeedbackDialog() {
		// The flag and the preference are set before the dialog is shown, so it is offered once
		// even if the user dismisses it.
		shouldShowFeedback = false;
		preferences.edit().putBoolean("feedback requested", true).apply();
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.tell_us_how_to_improve);
		builder.setMessage(R.string.checkout_feedback_message);
		builder.setNegativeButton(R.string.close, new com.facebook.login.d_2(this, 3));
		builder.setPositiveButton(R.string.give_feedback, new FeedbackClickListener(this, 2));
		FeedbackDialogListener dialogListener = new FeedbackDialogListener(this, 0);
		builder.setOnDismissListener(dialogListener);
		builder.setOnCancelListener(new FeedbackDialogCallback(this, 0));
		builder.create().show();
	}

	public final void refreshCart() {
		// Re-reads the cart by id, so callers must store an updated cart in PendingCartItems
		// first, as onCartUpdated does.
		cartBackend = PendingCartItems.getCart(cartBackend.id);

		reviewOrderManager.orderSummary.bind(cartBackend, false);

		// The total is updated only when both currency and amount are present.
		if (cartBackend.currency != null && cartBackend.total_amount != null) {
			totalPriceView.setPrice(cartBackend);
		}
		// An empty cart finishes the activity, but the rest of the method still runs.
		if(cartBackend == null || cartBackend.items == null || cartBackend.items.isEmpty()) {
			supportFinishAfterTransition();
		}
		reviewOrderManager.update(cartBackend);

		cartItemsAdapter.refreshItems();

		String shippingCountry = cartBackend.shipping_country;
		// The address format for the shipping country is loaded asynchronously. Its ship_to is set
		// on the summary, which is rebound; a null format clears shipTo, and errors are ignored.
		PendingCartItems.loadAddressFormat(CheckoutReviewOrderActivity.this, new PendingCartItems.AddressListener() {
			@Override
			public void onAddressLoaded(AddressFormat addressFormat) {
				ShipTo shipTo = null;
				if (addressFormat != null) {
					shipTo = addressFormat.ship_to;
				}
				reviewOrderManager.orderSummary.shipTo = shipTo;
				reviewOrderManager.orderSummary.bind(cartBackend, false);
			}

			@Override
			public void onAddressError(String message) {
			}
		}, shippingCountry);

		MerchantBackend merchant = cartBackend.merchant;
		// The age-limit notice shows only for merchants whose country is "dk", compared without
		// regard to case.
		if (merchant != null && merchant.getCountry() != null && "dk".equalsIgnoreCase(cartBackend.merchant.getCountry())) {
			ageLimitView.setVisibility(View.VISIBLE);
		} else {
			ageLimitView.setVisibility(View.GONE);
		}

		// Keeps an open review sheet on the same cart instance.
		if (orderReviewSheet != null) {
			orderReviewSheet.cart = cartBackend;
			orderReviewSheet.refresh();
		}
		updateCheckoutButton();
	}

	public final void updateCartShipping(String carrierServiceSystemId, String locationId) {
		showLoading();
		// A fresh cart is read by shoppingCartId. Its coupon, country, state, ice pack and zip are
		// copied into the update, so only the carrier service and location change. For example, a
		// non-relay choice sends a null locationId.
		CartBackend cartBackend = PendingCartItems.getCart(shoppingCartId);

		String couponCode = null;
		if (cartBackend.coupon_discount != null) {
			couponCode = cartBackend.coupon_discount.code;
		}

		PutCartBody putCartBody = new PutCartBody(couponCode, cartBackend.shipping_country, cartBackend.shipping_state,
				cartBackend.ice_pack, cartBackend.shipping_zip, carrierServiceSystemId, locationId);
		apiService.updateCart(shoppingCartId, putCartBody, PendingCartItems.getRequestTag(), null).enqueue(new Callback<CartBackend>() {
			@Override
			public void onResponse(Call<CartBackend> call, Response<CartBackend> response) {
				// Loading is hidden after both success and error handling.
				if (response.isSuccessful()) {
					CartBackend cart = response.body();
					onCartUpdated(cart);
				} else {
					handleError(response);
				}
				hideLoading();
			}

			@Override
			public void onFailure(Call<CartBackend> call, Throwable t) {
				handleError(null);
				hideLoading();
			}

			public void handleError(Response<?> response) {
				// The items are refreshed on error so the adapter redraws from its data after a
				// failed change. onFailure passes null because it has no response to parse.
				cartItemsAdapter.refreshItems();
				ErrorResponse errorResponse = com.google.android.play.core.appupdate.d_2.I0(response);
				showErrorMessage(errorResponse != null && errorResponse.getError() != null? errorResponse.getError().getMessage() : getString(R.string.oops_error));
			}
		});
	}

	@Override
	public final void onPurchaseOrderReady(PurchaseOrderBody body) {
		this.purchaseOrderBody = body;
		CheckoutReviewOrderActivity.this.submitCheckout(cartBackend.id, body);
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			// A successful result from request 564 re-reads and rebinds the cart.
			case 564:
				if (resultCode == RESULT_OK) {
					final CartBackend cartBackend = PendingCartItems.getCart(shoppingCartId);
					refreshCart();
				}
				break;
			case 1009:
				// A picked location is applied with the carrier service stored in
				// onCarrierServiceSelected; without a stored service nothing is updated.
				if (resultCode == RESULT_OK && data != null && data.hasExtra("pickup_location")) {
					PickupLocation pickupLocation = (PickupLocation) data.getSerializableExtra("pickup_location");
					CarrierService carrierService = this.carrierService;
					if (carrierService != null && pickupLocation != null) {
						updateCartShipping(carrierService.carrierServiceSystemId, pickupLocation.id);
					}
				}
				break;
			case 1000:
				// The selected option's name becomes the delivery instructions; this case does not
				// check resultCode.
				if (data != null && data.hasExtra("ARG_SELECTED_OPTION")) {
					OptionBackend option = (OptionBackend) data.getSerializableExtra("ARG_SELECTED_OPTION");
					if (option != null) {
						setDeliveryInstructions(option.name);
					}
				}
				break;

			case 1006:
				// Only an explicit acceptance proceeds; declining or cancelling leaves the ice
				// pack unchanged.
				if (resultCode == RESULT_OK && data != null && data.hasExtra("ARG_ICE_PACK_ACCEPTED")) {
					if (data.getBooleanExtra("ARG_ICE_PACK_ACCEPTED", false)) {
						proceedWithIcePack(true);
					}
				}
				break;

			case 1003:
			case 1004:
				if (resultCode == RESULT_OK && data != null && data.hasExtra("ARG_ADDRESS_INTENT_DATA") && data.hasExtra("PURCHASE_ORDER")) {
					// When the current body has no coupon code, the coupon UI is reset to its
					// prompt state.
					if (purchaseOrderBody != null && purchaseOrderBody.coupon_code == null) {
						reviewOrderManager.couponPrompt.setVisibility(View.VISIBLE);
						reviewOrderManager.couponContainer.setVisibility(View.GONE);
						reviewOrderManager.couponInput.setText(null);
					}
				}
				break;

			case 4456:
				if (resultCode == RESULT_OK && data != null) {
					AnalyticsHelper.track(cartBackend, Analytics.AnalyticsEvent.CHECKOUT_FLOW_ANDROID_PAY_SUCCESS);
				}
				break;
		}

		// super runs after the switch for every request code, including those not matched here.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public final void onBackPressed() {
		// Cleanup runs before either branch. While feedback is pending, the dialog is shown and
		// the back press does not leave the screen.
		reviewOrderManager.cleanup();

		if (shouldShowFeedback) {
			showFeedbackDialog();
		} else {
			CheckoutUtils.trackExit("Review order", "", cartBackend);
			super.onBackPressed();
		}
	}

	///////////////////////////////////
	///////// Bus methods /////
	///////////////////////////////////
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(PurchaseOrderEvent event) throws Throwable {
		// Events without a cart id are ignored. Others replace purchaseOrderBody and go through
		// validateAndCheckout with googlePay true.
		Long cartId = event.cartId;
		if(cartId == null) {
			return;
		}
		this.purchaseOrderBody = event.body;
		validateAndCheckout(cartId, purchaseOrderBody, true);
	}

	///////////////////////////////////
	///////// Override methods /////
	///////////////////////////////////

	@Override
	public final void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if(intent != null && intent.getData() != null){
			Uri uri = intent.getData();
			String scheme = uri.getScheme();
			// Only payment return URIs (PaymentLinks.SCHEME) are handled, and the current purchase order is passed
			// along with the URI.
			if (PaymentLinks.SCHEME.equals(scheme)) {
				// Loading is shown and the URI handed on only when the adapter has a checkout
				// action.
				CheckoutAction action = checkoutAdapter.getCheckoutListener();
				if (action != null) {
					showLoading();
					action.handleUri(uri, purchaseOrderFull);
				}
			}
		}
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// While feedback is pending, home shows the dialog and consumes the event. Otherwise
			// the exit is tracked, cleanup runs, and super handles home.
			if (shouldShowFeedback) {
				showFeedbackDialog();
				reviewOrderManager.cleanup();
				return true;
			}
			CheckoutUtils.trackExit("Review order", "", cartBackend);
			reviewOrderManager.cleanup();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public final void onResume() {
		super.onResume();
		// The cart is refreshed on every resume unless resumedFlag has been set after opening the
		// payment confirmation.
		if (!resumedFlag.get()) {
			refreshCart();
		}
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved under the same key that initViewsAndCart reads back.
		if (purchaseOrderFull != null) {
			// Keep the purchase order across recreation.
			outState.putSerializable("purchase_order_full", purchaseOrderFull);
		}
	}

	@Override
	public final void openIcePackInfo() {
		Intent intent = new Intent(this, IcePackInfoActivity.class);
		intent.putExtra("ARG_SHOPPING_CART_ID", shoppingCartId);
		// The result comes back as request 1006, where proceedWithIcePack runs only if the user
		// accepted the ice pack.
		startActivityForResult(intent, 1006);
	}
}
