/*
 * Sets up the checkout screen in a fixed order: onCreate inflates the subclass's layout, looks up
 * the shared views, attaches the checkout actions list, and lets the subclass load its cart. Only
 * after that does it wire the checkout button and call the review hooks. State is shared through
 * public fields. checkoutForm and purchaseOrderBody are swapped in when a delivery or billing step
 * returns, and createPurchaseOrderBody turns the form and cart into an order. showLoading and
 * hideLoading keep the progress view and the checkout button in opposite states, and each error
 * callback here ends the loading state.
 */
package com.soltator.checkout.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.checkout.state.CheckoutForm;
import app.orders.ui.AppConfig;
import app.orders.ui.Localizer;
import app.orders.ui.MessageUtils;

import checkoutflow.CartMutationHelper;
import checkoutflow.CheckoutActionsAdapter;
import checkoutflow.OrderReviewSheet;

import com.soltator.activities.BaseActivity;
import com.soltator.checkout.R;
import com.soltator.databasemanager.othermodels.CarrierService;
import com.soltator.jsonModels.PurchaseOrderBody;
import com.soltator.jsonModels.address.AddressFormat;
import com.soltator.restmanager.models.CartBackend;

import java.util.concurrent.atomic.AtomicBoolean;

import checkout.DeliveryInstructionsPresenter;
import checkoutflow.AddressPicker;
import helpers.ShippingHelper;
import holders.CarrierServiceHolder;

import orders.CouponSplitManager;

import payment.CheckoutAction;

import shipping.ShippingLauncher;

/**
 * The checkout screen's frame: the review of the order, the list of checkout actions (the payment
 * among them) and the checkout button. A subclass supplies the cart and its views; the checkout
 * button runs the chosen payment action, whose order body comes back to onPurchaseOrderReady.
 */
public abstract class OrderSummaryBaseActivity extends BaseActivity implements CheckoutAction.Callback, CartMutationHelper.Target, CarrierServiceHolder.Listener {
    /**
     * Replaced as a whole, not edited, when a step returns a form to onActivityResult;
     * loadAddressForCountry and createPurchaseOrderBody read whichever instance is current.
     */
    public CheckoutForm checkoutForm = new CheckoutForm();
    public final AddressPicker addressPicker = new AddressPicker(this);
    public AddressFormat addressFormat;
    public Localizer localizer;
    public AppConfig appConfig;
    public CheckoutActionsAdapter checkoutAdapter;
    public OrderReviewSheet orderReviewSheet;
    public View orderSummaryView;
    /**
     * An anonymous CheckoutAction that overrides only getTitle, giving the summary row its title
     * string.
     */
    public final CheckoutAction cartSummaryRow = new CheckoutAction() {
        @Override
        public int getTitle() {
            return R.string.checkout_row_summary;
        }
    };
    public ViewStub googlePayButton;
    public CouponSplitManager couponSplitManager;
    /** Set while the user confirms a payment outside the app; the cart is not refreshed on return. */
    public final AtomicBoolean resumedFlag = new AtomicBoolean();
    /**
     * Null until a step returns one to onActivityResult, and set back to null there if that result
     * carries no PURCHASE_ORDER extra.
     */
    public PurchaseOrderBody purchaseOrderBody;
    public CartMutationHelper.Target cartMutationTarget = this;
    public Button checkoutButton;
    public View progressView;
    public app.adapters.DeliveryOptionsAdapter deliveryOptionsAdapter;
    public app.delivery.PickupOption pickupOption;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        localizer = analysis;
        appConfig = AppConfig.getInstance();
        // Must come after appConfig is fetched, because the manager is built from it and from the
        // inherited preferences.
        couponSplitManager = new CouponSplitManager(preferences, appConfig);
        // setContentView has to come before every findViewById below; the subclass's layout must
        // contain these ids, or the fields stay null and later calls such as showLoading fail.
        setContentView(getLayoutResId());
        orderSummaryView = findViewById(R.id.order_review);
        googlePayButton = findViewById(R.id.google_pay_button_stub);
        progressView = findViewById(R.id.checkout_progress);
        checkoutButton = findViewById(R.id.checkout_button);
        checkoutAdapter = new CheckoutActionsAdapter();
        RecyclerView actions = findViewById(R.id.checkout_actions);
        actions.setLayoutManager(new LinearLayoutManager(this));
        actions.setAdapter(checkoutAdapter);
        // The subclass loads its cart and views here and may call finish(); if it does, the button
        // listener and review hooks below are skipped.
        initViewsAndCart(savedInstanceState);
        if (isFinishing()) {
            return;
        }
        // Loading starts before the action runs, so a second tap meets a disabled button;
        // hideLoading, showErrorMessage, onAddressErrorShown or onError end it again.
        checkoutButton.setOnClickListener(view -> {
            showLoading();
            onCheckoutActionClicked(checkoutAdapter.getCheckoutListener());
        });
        // The subclass hooks run in this order on every creation that is not finishing: optional
        // items, review sheet, review rows, screen logging, voucher reminder.
        addOptionalItems();
        showReviewOrderSheet();
        bindReviewRows();
        logReviewOrderScreen();
        showVoucherReminder();
    }

    /**
     * The review's rows lead to the steps that fill in the order: the delivery address (the payment setup), the zip code the
     * cart ships to, the shipping option and the delivery instructions.
     */
    public void bindReviewRows() {
        // The cart's id is read below without a null check, so a cart must already be loaded when
        // this runs.
        CartBackend cart = getCartBackend();
        findViewById(R.id.review_address).setOnClickListener(view -> onPaymentSetupRequested());
        View zipRow = findViewById(R.id.review_zip);
        // The zip row's click info carries the row view, the shipping country and the cart id.
        ShippingHelper.ZipCodeLauncher.CartInfo cartInfo = new ShippingHelper.ZipCodeLauncher.CartInfo(zipRow);
        cartInfo.countryCode = getShippingCountry();
        cartInfo.shoppingCartId = cart.id;
        zipRow.setOnClickListener(new app.callbacks2.DispatchingClickListener(12, new ShippingHelper.ZipCodeLauncher(this), cartInfo));
        findViewById(R.id.review_shipping).setOnClickListener(new app.camera.DispatchingClickListener(new ShippingLauncher(this, cart.id), 4));
        findViewById(R.id.review_instructions).setOnClickListener(new app.camera.DispatchingClickListener(
                new DeliveryInstructionsPresenter(this, cart, findViewById(R.id.delivery_instructions_input)), 6));
    }

    /** The delivery and billing steps give back the form and the purchase order it makes: the address format of its country is loaded. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when the step succeeded with one of these two request codes and returned the
        // address extra; a cancelled or unrelated result leaves the form and order untouched.
        if ((requestCode == 1003 || requestCode == 1004) && resultCode == RESULT_OK && data != null && data.hasExtra("ARG_ADDRESS_INTENT_DATA")) {
            checkoutForm = (CheckoutForm) data.getSerializableExtra("ARG_ADDRESS_INTENT_DATA");
            purchaseOrderBody = (PurchaseOrderBody) data.getSerializableExtra("PURCHASE_ORDER");
            // The sheet is redrawn from the new form first, then the form gets its country and the
            // address confirmation may be offered.
            showReviewOrderSheet();
            loadAddressForCountry(checkoutAdapter.getCheckoutListener(), true);
            maybeShowAddressConfirmation();
        }
    }

    public abstract int getLayoutResId();

    public abstract void initViewsAndCart(Bundle savedInstanceState);

    public abstract String getShippingCountry();

    public abstract void showReviewOrderSheet();

    public abstract void addOptionalItems();

    public abstract void logReviewOrderScreen();

    public abstract void showVoucherReminder();

    public abstract void onCheckoutActionClicked(CheckoutAction action);

    public abstract void onAndroidPayButtonClicked();

    public abstract void openGooglePayDialog();

    public abstract void onPaymentSetupRequested();

    public abstract void showGooglePayButton();

    public abstract void setDeliveryInstructions(String deliveryInstructions);

    public abstract void submitPurchaseOrder(String purchaseOrderId);

    public abstract void maybeShowAddressConfirmation();

    public abstract void openIcePackInfo();

    public abstract void proceedWithIcePack(boolean icePackAccepted);

    @Override
    public abstract void onCarrierServiceSelected(CarrierService carrierService);

    public CartBackend getCart() {
        return getCartBackend();
    }

    /**
     * Synchronized like hideLoading, so the progress view and button change together: visible with
     * the button disabled here, gone with it enabled there.
     */
    public synchronized void showLoading() {
        progressView.setVisibility(View.VISIBLE);
        checkoutButton.setEnabled(false);
    }

    public synchronized void hideLoading() {
        progressView.setVisibility(View.GONE);
        checkoutButton.setEnabled(true);
    }

    /**
     * Loading ends first, so the button can be used again while the message shows.
     */
    public void showErrorMessage(String message) {
        hideLoading();
        MessageUtils.showText(this, message);
    }

    /** The checkout button shows the order total, and works once the cart has wines. */
    public void updateCheckoutButton() {
        CartBackend cart = getCartBackend();
        // A null cart, a null item list and an empty list all count as no items and disable the
        // button.
        boolean hasItems = cart != null && cart.items != null && !cart.items.isEmpty();
        checkoutButton.setEnabled(hasItems);
        // When the total is null, the label keeps its previous text. Otherwise the total, as a
        // float, and the cart's currency go through d_2.f, whose result fills the checkout_pay
        // string.
        if (hasItems && cart.total_amount != null) {
            checkoutButton.setText(getString(R.string.checkout_pay, androidx.activity.result.d_2.f(cart.total_amount.floatValue(), cart.currency)));
        }
    }

    public void onAddressErrorShown() {
        hideLoading();
    }

    /** Goes on with the chosen payment. */
    public void continueCheckout() {
        // Runs the adapter's current action again without showLoading, unlike the checkout
        // button's listener.
        onCheckoutActionClicked(checkoutAdapter.getCheckoutListener());
    }

    /** Before the address format of the country is loaded, the form's country is the shipping country. */
    public synchronized void loadAddressForCountry(CheckoutAction action, boolean isFirstCheckout) {
        // Adds the shipping country only when a shipping address map exists and has no country
        // key; a country already in the map is kept as is.
        if (checkoutForm.shippingAddress != null && !checkoutForm.shippingAddress.containsKey("country")) {
            checkoutForm.shippingAddress.put("country", getShippingCountry());
        }
    }

    /** The purchase order as the form has it: shipping to the shipping address, paid from the billing one. */
    public PurchaseOrderBody createPurchaseOrderBody() {
        PurchaseOrderBody body = new PurchaseOrderBody();
        // Falls back to the form's fullAddress when no shipping address is set; a form that has
        // only fullAddress ships there.
        body.shipping.fullAddress = checkoutForm.shippingAddress != null ? checkoutForm.shippingAddress : checkoutForm.fullAddress;
        // The email comes from the email key of whichever map was chosen; it is null when both
        // maps are null.
        body.shipping.email = body.shipping.fullAddress != null ? body.shipping.fullAddress.get("email") : null;
        body.payment.fullAddress = checkoutForm.billingAddress;
        body.shipping_instructions = checkoutForm.deliveryInstructions;
        CartBackend cart = getCartBackend();
        // With no cart or no coupon discount, the order carries no coupon code.
        body.coupon_code = cart != null && cart.coupon_discount != null ? cart.coupon_discount.code : null;
        return body;
    }

    @Override
    public void onError() {
        hideLoading();
    }
}
