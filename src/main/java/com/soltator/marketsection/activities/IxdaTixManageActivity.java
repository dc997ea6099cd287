package com.soltator.marketsection.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.ContentLoadingProgressBar;

import app.checkout.state.CheckoutForm;
import app.ui.listeners.BillingAddressMapper;
import app.ui.listeners.IxdaTixHelper;
import com.soltator.checkout.activities.PaymentConfirmer;
import com.soltator.jsonModels.IxdaTix;
import com.soltator.jsonModels.IxdaTixPayment;
import com.soltator.jsonModels.IxdaTixSubscriptionInfo;
import com.soltator.jsonModels.PurchaseOrderBody;
import com.soltator.retrofit.SoltatorGoRestInterface;
import com.stripe.android.payments.paymentlauncher.PaymentResult;
import locale.LocaleUtils;
import market.OrderTracking;
import soltator.web.app.R;

/** Management of a wine-club subscription: what it holds, and paying for it with a new card. */
public class IxdaTixManageActivity extends AppCompatActivity implements subscription.SubscriptionAdapter.Listener {
    public static int REQUEST_CODE;
    public static int requestId;
    public SoltatorGoRestInterface api = LocaleUtils.getApi();
    public IxdaTix ixdaTix;
    public IxdaTixSubscriptionInfo subscriptionInfo;
    public PurchaseOrderBody purchaseOrder;
    public IxdaTixPayment ixdaTixPayment;
    public CheckoutForm form;
    public ContentLoadingProgressBar loadingView;
    public final BillingAddressMapper billingAddressMapper = new BillingAddressMapper();
    public final PaymentConfirmer paymentConfirmer = new PaymentConfirmer(this::onPaymentResult);
    public final SubscriptionAdapter adapter = new SubscriptionAdapter();
    /** The reason flow (ReasonActivityWithBottomSheetBehaviour, request 9006): its type and what was picked so far. */
    public java.io.Serializable reasonType;
    public String pendingReason, pendingReasonComment, pendingReasonDetails;
    public String reasonText, reasonCode, cancelRecurrenceType;
    public OrderTracking.ShipmentInfo shipmentInfo;
    /** The management preview; the subscription is loaded again when it closes. */
    public final ActivityResultLauncher<Intent> previewLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> refresh());

    public boolean isTrackingAvailable() {
        return shipmentInfo != null && shipmentInfo.shipments != null && !shipmentInfo.shipments.isEmpty();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ixdatix_manage);
        adapter.statusText = findViewById(R.id.subscription_status);
        loadingView = findViewById(R.id.loading);
        new Thread(new app.callbacks2.ExploreResultsRunnable(getIntent().getLongExtra("wine_club_id", 0L), new SubscriptionCallback(this))).start();
    }

    /** The subscription's management: its state is shown. */
    public void openManagement() {
        if (subscriptionInfo != null) {
            adapter.bind(subscriptionInfo);
        }
    }

    /** Also called from the lookup's thread (ExploreResultsRunnable 1): hide() hands the change to the view's thread. */
    public void hideProgress() {
        loadingView.hide();
    }

    /** Gets the club and the subscription to manage (app.callbacks2.ExploreResultsRunnable 1), which are then shown. */
    public static final class SubscriptionCallback implements IxdaTixHelper.SubscriptionListener {
        public final IxdaTixManageActivity activity;

        public SubscriptionCallback(IxdaTixManageActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSubscriptionLoaded(IxdaTix club, IxdaTixSubscriptionInfo info) {
            activity.hideProgress();
            activity.ixdaTix = club;
            activity.subscriptionInfo = info;
            activity.openManagement();
        }
    }

    /** Loads the subscription again and shows it. */
    public void refresh() {
        if (ixdaTix == null || subscriptionInfo == null) {
            return;
        }
        loadingView.setVisibility(View.VISIBLE);
        api.getSubscriptionInfo(ixdaTix.id, subscriptionInfo.id).enqueue(new retrofit2.Callback<IxdaTixSubscriptionInfo>() {
            @Override
            public void onResponse(retrofit2.Call<IxdaTixSubscriptionInfo> call, retrofit2.Response<IxdaTixSubscriptionInfo> response) {
                loadingView.setVisibility(View.GONE);
                if (response.body() != null) {
                    subscriptionInfo = response.body();
                    adapter.bind(subscriptionInfo);
                }
            }

            @Override
            public void onFailure(retrofit2.Call<IxdaTixSubscriptionInfo> call, Throwable t) {
                loadingView.setVisibility(View.GONE);
            }
        });
    }

    /** The address form is complete and no card is to be charged: the form is the screen's result. */
    public void proceed(CheckoutForm form) {
        this.form = form;
        setResult(RESULT_OK, new Intent().putExtra("form", form));
        finish();
    }

    void onPaymentResult(PaymentResult result) {
        if (result instanceof PaymentResult.Failed) {
            com.soltator.CoreApplication.showMessage(((PaymentResult.Failed) result).throwable.getMessage());
        } else if (result instanceof PaymentResult.Completed) {
            proceed(form);
        }
    }

    /** Shows the subscription's state. */
    public static final class SubscriptionAdapter {
        public IxdaTixSubscriptionInfo info;
        TextView statusText;

        public void bind(IxdaTixSubscriptionInfo info) {
            this.info = info;
            if (statusText != null) {
                statusText.setText(String.valueOf(info.status));
            }
        }
    }
}
