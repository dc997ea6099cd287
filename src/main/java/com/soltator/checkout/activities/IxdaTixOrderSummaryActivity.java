package com.soltator.checkout.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.CallbackDispatcher2;
import app.dispatch3.DispatchRunnable;
import app.ui.listeners.IxdaTixHelper;
import com.soltator.jsonModels.IxdaTix;
import com.soltator.jsonModels.IxdaTixOptions;
import com.soltator.jsonModels.IxdaTixPayment;
import com.soltator.jsonModels.address.AddressFormat;
import com.soltator.restmanager.jsonModels.MixedCase;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.payments.paymentlauncher.PaymentResult;
import soltator.web.app.R;

/** The order summary of a wine-club subscription: the option picked, and the pay step of the first box. */
public class IxdaTixOrderSummaryActivity extends AppCompatActivity {
    public static int REQUEST_CODE;
    public static int SETUP_REQUEST_CODE;
    public static int CLASS_INIT;
    public IxdaTixPayment ixdaTixPayment;
    /** The club to subscribe to (extra "wine_club_id"), found among the country's clubs (androidx.activity.b_2 16). */
    public long ixdaTixId;
    /** The option picked on the preview (extra "price_tier"). */
    public int priceTier;
    public IxdaTix ixdaTix;
    public IxdaTixOptions options;
    public MixedCase selectedCase;
    /** The addresses entered for the subscription. */
    public AddressFormat paymentConfig;
    public View loadingView;
    public TextView summaryText;
    public EditText cardNumber;
    public final PaymentResultCallback paymentResultCallback = new PaymentResultCallback(this);
    public final PaymentConfirmer paymentConfirmer = new PaymentConfirmer(paymentResultCallback::onResult);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ixdatix_order_summary);
        loadingView = findViewById(R.id.loading);
        summaryText = findViewById(R.id.order_summary);
        cardNumber = findViewById(R.id.card_number);
        findViewById(R.id.pay).setOnClickListener(view -> pay());
        ixdaTixId = getIntent().getLongExtra("wine_club_id", 0L);
        priceTier = getIntent().getIntExtra("price_tier", 0);
        selectedCase = (MixedCase) getIntent().getSerializableExtra("mixed_case");
        showLoading();
        new Thread(new androidx.activity.b_2(this, 16)).start();
    }

    /** The club was found (androidx.activity.g_2 21): its options to pick from, and the order for the option picked before. */
    public void showIxdaTix() {
        hideLoading();
        IxdaTixHelper.setupPriceRecycler(findViewById(R.id.order_summary_container), ixdaTix.options, priceTier, new CallbackDispatcher2(this, 0));
        selectPosition(priceTier);
    }

    /** Pays the first box with the card entered, through the payment's confirm step (DispatchRunnable 18). */
    void pay() {
        if (ixdaTixPayment != null) {
            showLoading();
        }
        runOnUiThread(new DispatchRunnable(18, this, PaymentMethodCreateParams.create(new PaymentMethodCreateParams.Card(cardNumber.getText().toString()), null)));
    }

    /** A subscription that could not be set up: the screen can be used again. */
    public void onSubscribeFailed() {
        hideLoading();
    }

    /** Gets the card setup's outcome (androidx.lifecycle.l_2 10). */
    public static final class SetupIntentCallback {
        public final IxdaTixOrderSummaryActivity activity;

        public SetupIntentCallback(IxdaTixOrderSummaryActivity activity) {
            this.activity = activity;
        }
    }

    /** The club's option picked at the position (the price picker): the order is for it. */
    public void selectPosition(int position) {
        options = ixdaTix.options.get(position);
        summaryText.setText(getResources().getQuantityString(R.plurals.num_bottles, options.bottleCount, options.bottleCount) + " \u00b7 "
                + (options.price == null ? "" : androidx.activity.result.d_2.f(options.price.floatValue(), options.currencyCode)));
    }

    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    /** The payment's outcome: a failure is shown (TaskRunnable 20), a completion closes the screen. */
    public static final class PaymentResultCallback {
        public final IxdaTixOrderSummaryActivity activity;

        public PaymentResultCallback(IxdaTixOrderSummaryActivity activity) {
            this.activity = activity;
        }

        void onResult(PaymentResult result) {
            if (result instanceof PaymentResult.Failed) {
                Throwable error = ((PaymentResult.Failed) result).throwable;
                activity.runOnUiThread(new app.tasks.TaskRunnable(20, this, error instanceof Exception ? error : new Exception(error)));
            } else if (result instanceof PaymentResult.Completed) {
                activity.setResult(RESULT_OK);
                activity.finish();
            }
        }
    }
}
