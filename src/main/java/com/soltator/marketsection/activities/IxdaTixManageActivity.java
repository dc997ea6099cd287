package com.soltator.marketsection.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import adapters.IxdaTixManageAdapter;
import app.checkout.state.CheckoutForm;
import app.ui.RegionsTabAdapter;
import app.ui.listeners.BillingAddressMapper;
import app.ui.listeners.IxdaTixHelper;
import com.soltator.checkout.activities.PaymentConfirmer;
import com.soltator.jsonModels.IxdaTix;
import com.soltator.jsonModels.IxdaTixPayment;
import com.soltator.jsonModels.IxdaTixReason;
import com.soltator.jsonModels.IxdaTixReasonBody;
import com.soltator.jsonModels.IxdaTixSubscriptionInfo;
import com.soltator.jsonModels.PurchaseOrderBody;
import com.soltator.jsonModels.SubscriptionStatus;
import com.soltator.retrofit.SoltatorGoRestInterface;
import com.stripe.android.payments.paymentlauncher.PaymentResult;
import ixdatix.IxdaTixCancelSection;
import ixdatix.NextBoxItem;
import locale.LocaleUtils;
import market.OrderTracking;
import market.UnskipBoxCallback;
import soltator.web.app.R;

/**
 * Management of a wine-club subscription: the next box (skip it, take it back, see and change its new selection), the
 * cancellation with a reason, and paying for it with a new card.
 */
public class IxdaTixManageActivity extends AppCompatActivity implements subscription.SubscriptionAdapter.Listener, IxdaTixManageAdapter.Listener {
    public static int REQUEST_CODE;
    public static int requestId;
    /** The reason sheet (ReasonActivityWithBottomSheetBehaviour), for a skip, a cancellation or a reason's sub-reasons. */
    public static final int REASON_REQUEST_CODE = 9006;
    /** The optional comment after the reason (OptionalFeedbackActivityWithBottomSheetBehaviour). */
    public static final int FEEDBACK_REQUEST_CODE = 9007;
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
    /**
     * The reason flow (request 9006, a skip or a cancellation): its type and what was picked so far, the reason, its
     * sub-reason and the comment.
     */
    public java.io.Serializable reasonType;
    public String pendingReason, pendingReasonComment, pendingReasonDetails;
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
        ((RecyclerView) findViewById(R.id.recycler_view)).setAdapter(adapter);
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

    /** Loads the subscription again and shows it (app.hilt.fragment.DispatchRunnable 3, then DispatchTask 14). */
    public void refresh() {
        if (ixdaTix == null || subscriptionInfo == null) {
            return;
        }
        loadingView.setVisibility(View.VISIBLE);
        new Thread(new app.hilt.fragment.DispatchRunnable(new RegionsTabAdapter(this), 3)).start();
    }

    /**
     * The reason flow's answers: a reason (with sub-reasons, these are offered next), then the optional comment; with
     * that the skip or the cancellation is sent. Closing a sheet ends the flow.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REASON_REQUEST_CODE) {
            IxdaTixReason reason = (IxdaTixReason) data.getSerializableExtra("WINE_CLUB_SELECTED_REASON");
            if (ReasonActivityWithBottomSheetBehaviour.ReasonType.SUB_REASONS.equals(data.getSerializableExtra("WINE_CLUB_REASON_TYPE"))) {
                pendingReasonDetails = reason.code;
            } else {
                pendingReason = reason.code;
                if (reason.subReasons != null && !reason.subReasons.isEmpty()) {
                    Intent subReasons = new Intent(this, ReasonActivityWithBottomSheetBehaviour.class);
                    subReasons.putExtra("WINE_CLUB_REASON_TYPE", ReasonActivityWithBottomSheetBehaviour.ReasonType.SUB_REASONS);
                    subReasons.putExtra("WINE_CLUB_SUB_REASONS", reason.subReasons);
                    startActivityForResult(subReasons, REASON_REQUEST_CODE);
                    return;
                }
            }
            startActivityForResult(new Intent(this, OptionalFeedbackActivityWithBottomSheetBehaviour.class), FEEDBACK_REQUEST_CODE);
        } else if (requestCode == FEEDBACK_REQUEST_CODE) {
            pendingReasonComment = data.getStringExtra("OPTIONAL_FEEDBACK_TEXT");
            IxdaTixReasonBody body = new IxdaTixReasonBody(pendingReason, pendingReasonDetails, pendingReasonComment);
            loadingView.setVisibility(View.VISIBLE);
            if (ReasonActivityWithBottomSheetBehaviour.ReasonType.SKIP.equals(reasonType)) {
                api.skipBox(subscriptionInfo.boxNext.id, body).enqueue(new UnskipBoxCallback(this));
            } else {
                api.cancelIxdaTixSubscription(ixdaTix.id, subscriptionInfo.id, body).enqueue(new UnskipBoxCallback(this));
            }
        }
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

    /** The management rows: the next box's banner and, while the subscription runs, its cancellation. */
    public final class SubscriptionAdapter extends subscription.SubscriptionAdapter {
        public IxdaTixSubscriptionInfo info;

        public void bind(IxdaTixSubscriptionInfo info) {
            this.info = info;
            binders.clear();
            binders.add(new NextBoxItem(this, IxdaTixManageActivity.this, ixdaTix, info));
            if (!SubscriptionStatus.INACTIVE.equals(info.status)) {
                binders.add(new IxdaTixCancelSection(this, IxdaTixManageActivity.this));
            }
            notifyDataSetChanged();
        }
    }
}
