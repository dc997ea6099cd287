/*
 * Shows the screen that confirms a placed order, and finalises the cart behind it. onCreate
 * inflates the layout, checks that every required view exists and builds the binding. It then
 * schedules a user-segment fetch and reads the order, cart and address data from the intent. After
 * that it fills each section and sends one analytics event. It leaves early in two cases: when no
 * order was passed, and when the cart's id differs from the requested one. In the second case it
 * restarts at the main screen with order history on top. The subscribe-offer card is shown later
 * by an AsyncTask, which checks eligibility in the background and binds its views on the UI
 * thread.
 */
package com.soltator.checkout.activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.work.Data;

import com.google.android.material.textfield.j_2;
import com.soltator.CoreApplication;
import com.soltator.activities.BaseActivity;
import com.soltator.checkout.R;
import com.soltator.jsonModels.PurchaseOrderFull;
import com.soltator.jsonModels.address.AddressFormat;
import com.soltator.restmanager.models.CartBackend;
import com.soltator.views.AnimationUtils;
import com.soltator.views.FancyPriceView;
import com.soltator.views.SpannableTextView;
import com.soltator.views.TextInputLayoutWithEditText;
import com.soltator.views.databinding.BandOffersSubscribeBinding;
import com.soltator.views.databinding.CartSummaryBinding;
import com.soltator.workers.ConnectedWorker;
import com.soltator.workers.FetchUserSegmentsWorker;

import analytics.Analytics;
import checkoutbindings.ActivityOrderConfirmationBinding;
import checkoutbindings.ContentDeliveryPaymentBinding;
import checkoutbindings.ContentLocalPickupBinding;
import checkoutbindings.ContentMerchantSectionBinding;
import app.orders.ui.CartTotals;
import checkouthelpers.OfferSubscriptionHelper;
import app.orders.ui.AppConfig;
import app.orders.ui.PendingCartItems;
import checkouthelpers.SyncOrderAction;
import checkoutflow.AnalyticsHelper;
import checkoutflow.PaymentSetupHelper;
import checkoutflow.OrderReviewSheet;
import app.ui.listeners.MerchantHeaderHolder;
import app.checkout.state.CheckoutForm;
import checkoutui.SupportLinkClickListener;
import app.camera.DispatchingClickListener;
import logging.ErrorLogger;
import pickup.LocalPickupViewHolder;
import dates.DateUtils;
import fd.ViewFinder;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.HashMap;

public class OrderConfirmationActivity extends BaseActivity {

  /**
   * Passed to OfferSubscriptionHelper.shouldShow by the subscribe task when it decides whether the
   * offer card appears.
   */
  public static final int DEFAULT_STATE = 0;

  /**
   * Checkout form from ARG_ADDRESS_INTENT_DATA, or an empty form. It is set in the same branch as
   * purchaseOrder, so it is non-null whenever onCreate gets past the order check. It feeds
   * OrderReviewSheet and the analytics payment method.
   */
  public CheckoutForm addressData;
  /**
   * Address format from ARG_ADDRESS_FORMAT_AUTOCOMPLETE, or a new empty one, and handed to
   * OrderReviewSheet.
   */
  public AddressFormat addressFormat;
  public ActivityOrderConfirmationBinding binding;
  /**
   * Order read from the purchase_order_full extra; when it is null, onCreate finishes before
   * anything else uses it.
   */
  public PurchaseOrderFull purchaseOrder;
  /**
   * Cart taken from ARG_CART_BACKEND when present, otherwise looked up in PendingCartItems by the
   * requested cart id.
   */
  public CartBackend cart;

  /**
   * Steps run in a fixed order. The views must be bound first, and the order must be non-null
   * before the cart is checked. The pending cart is cleared only after its id matches.
   */
  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Bind the layout, failing on the first missing required view
    View root = getLayoutInflater().inflate(R.layout.activity_order_confirmation, null, false);
    FancyPriceView addCellar = (FancyPriceView) ViewFinder.findChildViewById(R.id.add_cellar, root);
    if (addCellar == null) {
      throw missingView(root, R.id.add_cellar);
    }
    TextView addCellarTitle = (TextView) ViewFinder.findChildViewById(R.id.add_cellar_title, root);
    if (addCellarTitle == null) {
      throw missingView(root, R.id.add_cellar_title);
    }
    FancyPriceView addedCellar = (FancyPriceView) ViewFinder.findChildViewById(R.id.added_cellar, root);
    if (addedCellar == null) {
      throw missingView(root, R.id.added_cellar);
    }
    View bandOffersView = ViewFinder.findChildViewById(R.id.band_offers_subscribe, root);
    if (bandOffersView == null) {
      throw missingView(root, R.id.band_offers_subscribe);
    }
    BandOffersSubscribeBinding.bind(bandOffersView);
    View cartSummaryView = ViewFinder.findChildViewById(R.id.cart_summary, root);
    if (cartSummaryView == null) {
      throw missingView(root, R.id.cart_summary);
    }
    CartSummaryBinding cartSummaryBinding = CartSummaryBinding.bind(cartSummaryView);
    FrameLayout confettiContainer = (FrameLayout) ViewFinder.findChildViewById(R.id.confetti_container, root);
    if (confettiContainer == null) {
      throw missingView(root, R.id.confetti_container);
    }
    SpannableTextView contact = (SpannableTextView) ViewFinder.findChildViewById(R.id.contact, root);
    if (contact == null) {
      throw missingView(root, R.id.contact);
    }
    View deliveryPaymentView = ViewFinder.findChildViewById(R.id.content_delivery_payment, root);
    if (deliveryPaymentView == null) {
      throw missingView(root, R.id.content_delivery_payment);
    }
    ContentDeliveryPaymentBinding deliveryPaymentBinding = ContentDeliveryPaymentBinding.bind(deliveryPaymentView);
    View localPickupView = ViewFinder.findChildViewById(R.id.content_local_pickup, root);
    if (localPickupView == null) {
      throw missingView(root, R.id.content_local_pickup);
    }
    // The local pickup and merchant children are searched under their own section roots, not the
    // screen root, so the ids only need to be unique within each section.
    TextView localPickupHeading = (TextView) ViewFinder.findChildViewById(R.id.local_pickup_heading, localPickupView);
    if (localPickupHeading == null) {
      throw missingView(localPickupView, R.id.local_pickup_heading);
    }
    TextInputLayoutWithEditText localPickupInfo =
        (TextInputLayoutWithEditText) ViewFinder.findChildViewById(R.id.local_pickup_info, localPickupView);
    if (localPickupInfo == null) {
      throw missingView(localPickupView, R.id.local_pickup_info);
    }
    ContentLocalPickupBinding localPickupBinding =
        new ContentLocalPickupBinding((CardView) localPickupView, localPickupHeading, localPickupInfo, 0);
    View merchantView = ViewFinder.findChildViewById(R.id.content_merchant_section, root);
    if (merchantView == null) {
      throw missingView(root, R.id.content_merchant_section);
    }
    // These merchant children are only checked for presence; the merchant binding keeps just the
    // impressum, fulfilled-by and address text views.
    if (ViewFinder.findChildViewById(R.id.divider, merchantView) == null) {
      throw missingView(merchantView, R.id.divider);
    }
    if (ViewFinder.findChildViewById(R.id.licensed_seller_of_alcohol, merchantView) == null) {
      throw missingView(merchantView, R.id.licensed_seller_of_alcohol);
    }
    if (ViewFinder.findChildViewById(R.id.merchant_country, merchantView) == null) {
      throw missingView(merchantView, R.id.merchant_country);
    }
    TextView merchantImpressum = (TextView) ViewFinder.findChildViewById(R.id.merchant_impressum, merchantView);
    if (merchantImpressum == null) {
      throw missingView(merchantView, R.id.merchant_impressum);
    }
    if (ViewFinder.findChildViewById(R.id.merchant_logo, merchantView) == null) {
      throw missingView(merchantView, R.id.merchant_logo);
    }
    if (ViewFinder.findChildViewById(R.id.merchant_name, merchantView) == null) {
      throw missingView(merchantView, R.id.merchant_name);
    }
    if (ViewFinder.findChildViewById(R.id.merchant_terms_and_conditions, merchantView) == null) {
      throw missingView(merchantView, R.id.merchant_terms_and_conditions);
    }
    TextView orderFulfilledBy = (TextView) ViewFinder.findChildViewById(R.id.order_fulfilled_by, merchantView);
    if (orderFulfilledBy == null) {
      throw missingView(merchantView, R.id.order_fulfilled_by);
    }
    TextView producerAndImporterAddresses =
        (TextView) ViewFinder.findChildViewById(R.id.producer_and_importer_addresses, merchantView);
    if (producerAndImporterAddresses == null) {
      throw missingView(merchantView, R.id.producer_and_importer_addresses);
    }
    ContentMerchantSectionBinding merchantBinding = new ContentMerchantSectionBinding(
        (ConstraintLayout) merchantView, merchantImpressum, orderFulfilledBy, producerAndImporterAddresses);
    TextView email = (TextView) ViewFinder.findChildViewById(R.id.email, root);
    if (email == null) {
      throw missingView(root, R.id.email);
    }
    ConstraintLayout loading = (ConstraintLayout) ViewFinder.findChildViewById(R.id.loading, root);
    if (loading == null) {
      throw missingView(root, R.id.loading);
    }
    TextView orderComplete = (TextView) ViewFinder.findChildViewById(R.id.order_complete, root);
    if (orderComplete == null) {
      throw missingView(root, R.id.order_complete);
    }
    TextView orderNumber = (TextView) ViewFinder.findChildViewById(R.id.order_number, root);
    if (orderNumber == null) {
      throw missingView(root, R.id.order_number);
    }
    TextView orderSummary = (TextView) ViewFinder.findChildViewById(R.id.order_summary, root);
    if (orderSummary == null) {
      throw missingView(root, R.id.order_summary);
    }
    CardView orderSummaryContainer = (CardView) ViewFinder.findChildViewById(R.id.order_summary_container, root);
    if (orderSummaryContainer == null) {
      throw missingView(root, R.id.order_summary_container);
    }
    FancyPriceView returnProfile = (FancyPriceView) ViewFinder.findChildViewById(R.id.return_profile, root);
    if (returnProfile == null) {
      throw missingView(root, R.id.return_profile);
    }
    TextView thankYou = (TextView) ViewFinder.findChildViewById(R.id.thank_you, root);
    if (thankYou == null) {
      throw missingView(root, R.id.thank_you);
    }
    CardView thankYouContainer = (CardView) ViewFinder.findChildViewById(R.id.thank_you_container, root);
    if (thankYouContainer == null) {
      throw missingView(root, R.id.thank_you_container);
    }
    // The layout's root must be a ScrollView, otherwise this cast throws ClassCastException.
    ScrollView rootView = (ScrollView) root;
    binding = new ActivityOrderConfirmationBinding(rootView, addCellar, addCellarTitle, addedCellar,
        cartSummaryBinding, confettiContainer, contact, deliveryPaymentBinding, localPickupBinding,
        merchantBinding, email, loading, orderComplete, orderNumber, orderSummary,
        orderSummaryContainer, returnProfile, thankYou, thankYouContainer);
    setContentView(rootView);

    // Enqueues FetchUserSegmentsWorker with the current user id under the unique name
    // queue_user_segments. REPLACE is passed, so with WorkManager a still-unfinished job of that
    // name gives way to this one.
    long userId = CoreApplication.getCurrentUserId();
    HashMap<String, Object> userData = new HashMap<>();
    userData.put("user_id", userId);
    Data workData = new Data(userData);
    Data.toByteArrayInternal(workData);
    ConnectedWorker.enqueueUniqueWork("queue_user_segments", workData, FetchUserSegmentsWorker.class,
        androidx.work.ExistingWorkPolicy.REPLACE);

    Bundle extras = getIntent().getExtras();
    // Stays -1 only when there are no extras. With extras but no ARG_SHOPPING_CART_ID,
    // Bundle.getLong returns 0.
    long shoppingCartId = -1;
    if (extras != null) {
      purchaseOrder = (PurchaseOrderFull) extras.getSerializable("purchase_order_full");
      shoppingCartId = extras.getLong("ARG_SHOPPING_CART_ID");
      if (getIntent().hasExtra("ARG_ADDRESS_INTENT_DATA")) {
        addressData = (CheckoutForm) getIntent().getSerializableExtra("ARG_ADDRESS_INTENT_DATA");
      } else {
        addressData = new CheckoutForm();
      }
      if (getIntent().hasExtra("ARG_ADDRESS_FORMAT_AUTOCOMPLETE")) {
        addressFormat =
            (AddressFormat) getIntent().getSerializableExtra("ARG_ADDRESS_FORMAT_AUTOCOMPLETE");
      } else {
        addressFormat = new AddressFormat();
      }
    }

    // Without an order nothing else runs. This also covers missing extras, because purchaseOrder
    // is only assigned inside that branch.
    if (purchaseOrder == null) {
      supportFinishAfterTransition();
      return;
    }

    // Records when the order was created, in epoch millis. apply() writes the preference
    // asynchronously.
    preferences.edit()
        .putLong("LAST_ORDER_CREATED_AT_IN_MILLIS", purchaseOrder.created_at.getTime())
        .apply();

    if (getIntent().hasExtra("ARG_CART_BACKEND")) {
      cart = (CartBackend) getIntent().getSerializableExtra("ARG_CART_BACKEND");
    } else {
      cart = PendingCartItems.getCart(shoppingCartId);
    }

    // The cart must be the one asked for. For example, a requested id of 42 against a cart with id
    // 41 (or against a fallback id of 0) sends the user to a fresh main task with
    // OrderHistoryActivity on top, and this screen closes.
    if (cart.id != shoppingCartId) {
      Intent intentMain = new Intent();
      intentMain.setClassName(this, "com.soltator.activities.MainActivity");
      intentMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
          | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      Intent intentOrderHistory = new Intent();
      intentOrderHistory.setClassName(this, "com.soltator.marketsection.activities.OrderHistoryActivity");
      startActivities(new Intent[]{intentMain, intentOrderHistory});
      supportFinishAfterTransition();
      return;
    }

    ((FrameLayout) binding.confettiContainer).post(new androidx.activity.b_2(this, 15));
    // Cleared only after the id check, so a cart that failed the check is still pending.
    PendingCartItems.clearCart(shoppingCartId);

    View contentCoupon = findViewById(R.id.cart_summary);
    CartTotals.CartZipCodeHelper cartZipCodeHelper = new CartTotals.CartZipCodeHelper(this, contentCoupon);

    // Turns off loading, error, message and dialog output so the order sync runs without any UI.
    // Any exception thrown by execute is logged and the screen still builds.
    cartZipCodeHelper.showLoading = false;
    cartZipCodeHelper.showErrors = false;
    cartZipCodeHelper.showMessages = false;
    cartZipCodeHelper.showDialogs = false;

    try {
      cartZipCodeHelper.execute(new SyncOrderAction(cartZipCodeHelper, cart, purchaseOrder), true, false);
    } catch (Exception e) {
      ErrorLogger.getInstance().logException(e);
    }

    ((TextView) binding.orderNumber)
        .setText(Html.fromHtml(getString(R.string.your_order_number_is_bold, purchaseOrder.id)));
    // Html.fromHtml renders the markup in the string resource, with the shipping email filled in.
    binding.orderComplete.setText(Html.fromHtml(
        getString(R.string.your_will_receive_an_email_order_confirmation, purchaseOrder.shipping.email)));
    ((SpannableTextView) binding.contact).setOnTextClickedListener(new SupportLinkClickListener(this));
    ((SpannableTextView) binding.contact).setText(R.string.if_you_have_any_questions_support);

    // The bottle total is computed twice: once to pick the plural form and once as the format
    // argument. For example, items with 2 and 4 bottles give 6 for both, and a null item list
    // gives 0.
    binding.addCellarTitle.setText(getResources()
        .getQuantityString(R.plurals.order_confirmation_add_cellar_title,
            // Total number of bottles
            purchaseOrder.items != null ? purchaseOrder.items.stream()
                .mapToInt(i -> i.bottleCount)
                .sum() : 0, purchaseOrder.items != null ? purchaseOrder.items.stream()
            .mapToInt(i -> i.bottleCount)
            .sum() : 0));

    ((FancyPriceView) binding.addedCellar).setOnClickListener(
        new DispatchingClickListener(OrderConfirmationActivity.this, 3));
    ((FancyPriceView) binding.returnProfile).setOnClickListener(new j_2(OrderConfirmationActivity.this, 26));

    // Runs the eligibility check off the main thread. The card stays as laid out unless the task
    // decides to show it.
    View localView = findViewById(R.id.band_offers_subscribe);
    PurchaseOrderFull order = purchaseOrder;
    new OrderConfirmationSubscribeTask(localView, order).execute();

    View paymentToView = findViewById(R.id.content_local_pickup);
    // Constructed for its effect on the pickup section; the holder itself is not kept.
    new LocalPickupViewHolder(cart, paymentToView);

    View deliveryView = findViewById(R.id.content_delivery_payment);

    OrderReviewSheet checkoutAddPaymentAndDeliveryPresenter =
        new OrderReviewSheet(this, cart.shipping_country, cart.currency.getCurrencyCode(), cart, null,
            addressFormat, deliveryView, addressData, null, false, AppConfig.getInstance());
    // Set before bind(false) so the bind step sees whether delivery instructions should be hidden;
    // the flag defaults to false when the extra is absent.
    checkoutAddPaymentAndDeliveryPresenter.hideDeliveryInstructions =
        getIntent().getBooleanExtra("ARG_HIDE_DELIVERY_INSTRUCTIONS", false);
    checkoutAddPaymentAndDeliveryPresenter.bind(false);

    View contentMerchant = findViewById(R.id.content_merchant_section);
    MerchantHeaderHolder merchantHeaderHolder =
        new MerchantHeaderHolder(this, cart, contentMerchant);
    // Fills the merchant section from the cart.
    merchantHeaderHolder.bindCart();

    // Defaults for an order without a carrier, sent as they are in the analytics event: empty
    // strings, zero hours and a null shipping price.
    String carrierDisplayName = "";
    String shippingOption = "";
    long estimatedDeliverTimeMinHours = 0;
    long estimatedDeliverTimeMaxHours = 0;
    BigDecimal shippingPrice = null;
    if (purchaseOrder.carrier != null) {
      carrierDisplayName = purchaseOrder.carrier.carrierDisplayName;
      shippingOption = purchaseOrder.carrier.service_type;
      // Hours until the promised delivery window opens and closes, computed from the carrier's
      // dates.
      estimatedDeliverTimeMinHours =
          DateUtils.hoursUntil(purchaseOrder.carrier.promisedDeliveryDateFrom);
      estimatedDeliverTimeMaxHours =
          DateUtils.hoursUntil(purchaseOrder.carrier.promisedDeliveryDateTo);
      // The shipping price stays null when the carrier has no cart total.
      if (purchaseOrder.carrier.cart_total != null) {
        shippingPrice = purchaseOrder.carrier.cart_total.shipping_amount;
      }
    }

    // Arguments alternate between key and value. Coupon fields fall back to empty strings when the
    // cart has no coupon discount. The payment method is sent as its resolved title string, or
    // empty when none was chosen.
    AnalyticsHelper.track(cart,
        Analytics.AnalyticsEvent.CHECKOUT_FLOW_SHOW_ORDER_CONFIRMATION_SCREEN,
        "Existing customer", PaymentSetupHelper.isExistingCustomer(), "Order id",
        purchaseOrder.id, "Currency code", purchaseOrder.currency_code.getCurrencyCode(),
        "Items total sum", purchaseOrder.items_total_sum, "Items shipping sum",
        purchaseOrder.items_shipping_sum, "Items tax sum", purchaseOrder.items_tax_sum,
        "Shipping Option", purchaseOrder.allows_shipping_upgrade, "Coupon code",
        cart.coupon_discount != null ? cart.coupon_discount.code : "", "Coupon message",
        cart.coupon_discount != null ? cart.coupon_discount.message : "",
        "Coupon subtotal_amount",
        cart.coupon_discount != null ? cart.coupon_discount.subtotal_amount : "",
        "Coupon shipping_amount",
        cart.coupon_discount != null ? cart.coupon_discount.shipping_amount : "",
        "Coupon total_amount",
        cart.coupon_discount != null ? cart.coupon_discount.total_amount : "",
        "Payment method",
        addressData.paymentMethod != null ? getString(addressData.paymentMethod.titleRes) : "",
        "carrier_display_name",
        carrierDisplayName, "shipping_price",
        shippingPrice, "shipping_option", shippingOption,
        "estimated_delivery_time_min_hours",
        estimatedDeliverTimeMinHours, "estimated_delivery_time_max_hours",
        estimatedDeliverTimeMaxHours);
  }

  /**
   * Returned, not thrown, so each call site reads as throw missingView(...). The message names the
   * id by its resource name, which needs id to be a real resource.
   */
  private static NullPointerException missingView(View parent, int id) {
    return new NullPointerException(
        "Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
  }

  /**
   * Decides in the background whether to show the subscribe offer, then binds and animates the
   * card on the UI thread. The card's view is held weakly, so a view released before the task ends
   * is simply not shown.
   */
  public static final class OrderConfirmationSubscribeTask
      extends AsyncTask<Void, Void, Boolean> {

    public final WeakReference<View> viewRef;
    public final OfferSubscriptionHelper subscribeEvent;
    public final PurchaseOrderFull purchaseOrder;

    public OrderConfirmationSubscribeTask(View view, PurchaseOrderFull order) {
      // Helper tagged Order-confirmation-subscribe; this task later fills in its email and views.
      subscribeEvent = new OfferSubscriptionHelper("Order-confirmation-subscribe",
          null, null, null);
      this.viewRef = new WeakReference<>(view);
      this.purchaseOrder = order;
    }

    @Override protected Boolean doInBackground(Void... voids) {
      // Runs on a worker thread, so shouldShow can block without stalling the UI.
      return subscribeEvent.shouldShow(DEFAULT_STATE);
    }

    @Override protected void onPostExecute(Boolean showSubscribe) {
      View view = viewRef.get();
      // Does nothing when the offer should not show or the view is gone. Otherwise the email field
      // is prefilled with the order's shipping email, or null when the order or its shipping is
      // missing.
      if (showSubscribe && view != null) {
        subscribeEvent.email = purchaseOrder != null && purchaseOrder.shipping != null ?
            purchaseOrder.shipping.email :
            null;

        // These children are looked up inside the band_offers_subscribe view that was passed to
        // the task.
        TextInputLayoutWithEditText emailInputView =
            view.findViewById(R.id.user_email);
        Button buttonView = view.findViewById(R.id.subscribe_button);
        View iconView = view.findViewById(R.id.offer_icon);
        View dingView = view.findViewById(R.id.ding);
        View confirmationView = view.findViewById(R.id.confirmation);

        subscribeEvent.bindViews(confirmationView, iconView, dingView, buttonView,
            emailInputView);
        // The card is shown before the icon animation starts, so the animation plays on a visible
        // view.
        AnimationUtils.showView(view);
        subscribeEvent.animateIcon(iconView, dingView);
      }
    }
  }
}
